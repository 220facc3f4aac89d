// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry
// here serves: nothing is measured or sent; a measure to send, which holds
// nothing.
package com.google.firebase.perf.v1;

public final class PerfMetric {
    public byte[] toByteArray() {
        return new byte[0];
    }
}
