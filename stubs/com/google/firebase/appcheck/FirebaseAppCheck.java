// Stand-in for Firebase App Check (com.google.firebase.appcheck), which no registry here serves:
// a provider factory can be installed; no token is fetched.
package com.google.firebase.appcheck;

public final class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    private AppCheckProviderFactory factory;

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }
}
