// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry
// here serves: nothing is measured or sent; a measuring session.
package com.google.firebase.perf.session;

public final class PerfSession {
}
