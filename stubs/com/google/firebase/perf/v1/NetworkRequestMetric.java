// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry
// here serves: nothing is measured or sent; a network request measure.
package com.google.firebase.perf.v1;

public final class NetworkRequestMetric {
}
