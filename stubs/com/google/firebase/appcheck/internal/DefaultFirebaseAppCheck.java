// Stand-in for Firebase App Check (com.google.firebase.appcheck), which no registry here serves:
// the App Check
// service, with the steps the app's dispatchers call; they complete at once.
package com.google.firebase.appcheck.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.AppCheckProviderFactory;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.FirebaseAppCheck;

public final class DefaultFirebaseAppCheck extends FirebaseAppCheck {
    private AppCheckProviderFactory factory;

    @Override
    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }

    public static Task<AppCheckToken> d(DefaultFirebaseAppCheck appCheck, AppCheckToken token) {
        return Tasks.forResult(token);
    }

    public static Object e(Task<?> task) {
        return task;
    }

    public static Object c(Task<?> task) {
        return task;
    }
}
