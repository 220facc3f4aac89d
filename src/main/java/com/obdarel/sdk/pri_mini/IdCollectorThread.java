/*
 * Fills a shared map with three device identifiers on its own thread, then wakes one thread
 * waiting on the given lock. Values go under keys 274, 276 and 275, and null is stored as an empty
 * string.
 */
package com.obdarel.sdk.pri_mini;

import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IdCollectorThread extends Thread {
    public final AtomicBoolean stopped;
    public final HashMap info;
    public final DeviceInfoProvider deviceInfo;
    public final Object lock;

    public IdCollectorThread(AtomicBoolean stopped, HashMap info, DeviceInfoProvider deviceInfo, Object lock) {
        this.stopped = stopped;
        this.info = info;
        this.deviceInfo = deviceInfo;
        this.lock = lock;
    }

    public final void run() {
        super.run();
        // When already stopped it returns without notifying, so a waiter is not woken by this
        // thread.
        if (this.stopped.get()) {
            return;
        }
        try {
            HashMap map = this.info;
            String imei = this.deviceInfo.getImei();
            map.put("274", imei == null ? "" : imei);
            HashMap map2 = this.info;
            String imsi = this.deviceInfo.getImsi();
            map2.put("276", imsi == null ? "" : imsi);
            HashMap map3 = this.info;
            String androidId = this.deviceInfo.getAndroidId();
            map3.put("275", androidId == null ? "" : androidId);
        } catch (Throwable e) {
            Log.w("Turing", "invoke info impl exception");
        }
        synchronized (this.lock) {
            // notify wakes only one thread waiting on the lock.
            this.lock.notify();
        }
    }
}
