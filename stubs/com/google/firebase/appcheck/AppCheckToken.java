// Stand-in for Firebase App Check (com.google.firebase.appcheck), which no registry here serves:
// a token.
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
    public abstract String getToken();

    public abstract long getExpireTimeMillis();
}
