// Stand-in for Firebase App Check (com.google.firebase.appcheck), which no registry here serves:
// a provider factory can be
// installed; no token is fetched.
package com.google.firebase.appcheck;

import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;

public abstract class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new DefaultFirebaseAppCheck();

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public abstract void installAppCheckProviderFactory(AppCheckProviderFactory factory);
}
