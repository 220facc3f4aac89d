/*
 * Forwards logGpsEvent calls to an i_2 built from the given Context, and drops every call unless
 * the process-wide sampled flag is set.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.i_2;

import kotlin.random.Random;
import kotlin.text.t_2;

public final class GpsEventLogger {

    public final i_2 analytics;
    // Decided once per process: only about one in ten thousand processes logs.
    public static final boolean sampled = Random.Default.nextDouble() <= 0.0001;

    public GpsEventLogger(Context context) {
        this.analytics = new i_2(context);
    }

    public final void logGpsEvent(Bundle params, String eventName) {
        // Checking sampled first means t_2.m1 is never called in unsampled processes.
        if (sampled && t_2.m1(eventName, "gps", false)) {
            this.analytics.a(params, eventName);
        }
    }
}
