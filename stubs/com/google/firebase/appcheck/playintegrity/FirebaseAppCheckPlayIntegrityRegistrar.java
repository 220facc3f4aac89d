// Stand-in for Firebase App Check (com.google.firebase.appcheck), which no registry here serves:
// the
// component registrar, whose factory step the app's dispatcher calls; it makes the provider
// factory.
package com.google.firebase.appcheck.playintegrity;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public final class FirebaseAppCheckPlayIntegrityRegistrar {
    public static Object a(Qualified<?> first, Qualified<?> second, ComponentContainer container) {
        return PlayIntegrityAppCheckProviderFactory.getInstance();
    }
}
