/*
 * Repeats a request through its SdkEngine until it succeeds or the retry limit is reached, passing
 * each result to the engine's handleResult. A flag read from the config store under key "403" is
 * forwarded to every request. Once the loop ends, the flag is stored as "false" if it was on. The
 * task then clears the engine's inProgress flag and notifies that monitor, so a caller must set
 * inProgress before scheduling it.
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;
import android.text.TextUtils;

public final class RetryTask implements Runnable {


    public final SdkEngine owner;
    public final Context context;
    public final int mode;
    public RetryTask(SdkEngine engine, Context context, int mode) {
        this.owner=engine;
        this.context=context;
        this.mode=mode;
    }

    @Override public final void run() {
        Context context = this.context;
        ConfigStore store = owner.configStore;
        boolean zeroZeroThreeZero;

        // getClass on store throws a NullPointerException at once when the engine has no
        // configStore, before any request is made.
        store.getClass();
        String zeroZeroThreeZeroValue = ConfigStore.getString(context, "403");
        try {
            // A missing or empty value counts as true. Otherwise Boolean.valueOf is true only for
            // "true", ignoring case, so "yes" or "1" gives false.
            if (TextUtils.isEmpty(zeroZeroThreeZeroValue)) {
                zeroZeroThreeZero = true;
            } else {
                zeroZeroThreeZero = Boolean.valueOf(zeroZeroThreeZeroValue).booleanValue();
            }
        } catch (Throwable t) {
            zeroZeroThreeZero = true;
        }


        // Stops early on code 0 or -30014. With retryLimit 3 and codes -1 then 0, two requests
        // run; a limit of 0 or less runs none.
        for (int i = 0; i < owner.settings.retryLimit; i++) {
            ApiResult result = this.owner.requestResult(context, zeroZeroThreeZero, this.mode);
            owner.handleResult(result, true);
            if (result.code == 0 || result.code == -30014) { break; }
        }
        // Storing "false" means the next run reads the flag as false, even when every attempt in
        // this run failed.
        if  (zeroZeroThreeZero) {
            store.saveStringWithMode(context, "403", "false", true); // False 持久化
        }

        // Clearing the flag inside the monitor before notifyAll lets any thread waiting on
        // inProgress wake and see false.
        synchronized (owner.inProgress) {
            owner.inProgress.set(false);
            owner.inProgress.notifyAll();
        }

    }
}
