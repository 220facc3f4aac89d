// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here
// serves: nothing is fetched or
// activated; the steps the app's dispatchers call complete at once.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class FirebaseRemoteConfig {
    public static Task<Boolean> e(ConfigContainer container) {
        return Tasks.forResult(false);
    }

    public static Task<Void> a(ConfigFetchHandler.FetchResponse response) {
        return Tasks.forResult(null);
    }

    public static Task<Void> c(ConfigFetchHandler.FetchResponse response) {
        return Tasks.forResult(null);
    }

    public static Object h(Task<?> first, Task<?> second) {
        return Tasks.forResult(false);
    }
}
