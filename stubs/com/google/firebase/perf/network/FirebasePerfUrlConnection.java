// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry
// here serves: nothing is measured or sent; connections are handed back as they are.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
