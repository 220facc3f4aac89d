// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry
// here serves: nothing is measured or sent; the app's state when measured.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}
