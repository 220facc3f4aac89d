// Stand-in for Firebase App Check (com.google.firebase.appcheck), which no registry here serves:
// the token
// refresher; a failed refresh is not retried.
package com.google.firebase.appcheck.internal;

public final class DefaultTokenRefresher {
    public static void b(DefaultTokenRefresher refresher, Exception e) {
    }
}
