// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry
// here serves: nothing is measured or sent; the session manager, with the
// entry point the app's dispatcher calls, which does nothing.
package com.google.firebase.perf.session;

import android.content.Context;

public final class SessionManager {
    public static void a(SessionManager manager, Context context, PerfSession session) {
    }
}
