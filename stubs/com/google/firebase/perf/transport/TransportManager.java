// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry
// here serves: nothing is measured or sent; the transport, whose entry
// points the app's dispatcher calls; they send nothing.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;

public final class TransportManager {
    public static void f(TransportManager manager, TraceMetric metric, ApplicationProcessState state) {
    }

    public static void e(TransportManager manager, NetworkRequestMetric metric, ApplicationProcessState state) {
    }

    public static void a(TransportManager manager, GaugeMetric metric, ApplicationProcessState state) {
    }
}
