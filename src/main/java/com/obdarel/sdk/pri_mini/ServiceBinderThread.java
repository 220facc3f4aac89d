/*
 * Reads an identifier through a bound service's binder on a worker thread and publishes it, plus
 * any error code, through shared AtomicReferences. It then unbinds the connection and wakes every
 * thread waiting on the lock. The binder and the connection must already be in their references
 * when the thread starts.
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.download.DownloadTaskListener;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceBinderThread extends Thread {
    public final DownloadTaskListener binderHelper;
    public final AtomicReference binderRef;
    public final AtomicReference errorCode;
    public final AtomicReference resultRef;
    public final Context context;
    public final AtomicReference connectionRef;
    public final Object lock;

    public ServiceBinderThread(DownloadTaskListener binderHelper, AtomicReference binderRef, AtomicReference errorCode, AtomicReference resultRef, Context context, AtomicReference connectionRef, Object lock) {
        this.binderHelper = binderHelper;
        this.binderRef = binderRef;
        this.errorCode = errorCode;
        this.resultRef = resultRef;
        this.context = context;
        this.connectionRef = connectionRef;
        this.lock = lock;
    }

    public final void run() {
        String value = "";
        try {
            // On failure the value stays an empty string and errorCode becomes -102.
            value = this.binderHelper.readIdentifier((IBinder) this.binderRef.get());
        } catch (Throwable e) {
            this.errorCode.set(-102);
        }
        // The result is set even after a failure, so readers get an empty string rather than null.
        this.resultRef.set(value);
        try {
            // An unbind failure sets -103 and replaces any earlier -102.
            this.context.unbindService((ServiceConnection) this.connectionRef.get());
        } catch (Throwable e) {
            this.errorCode.set(-103);
        }
        synchronized (this.lock) {
            try {
                // Reached whatever happened above, so waiters are woken even after errors.
                this.lock.notifyAll();
            } catch (Throwable e) {
            }
        }
    }
}
