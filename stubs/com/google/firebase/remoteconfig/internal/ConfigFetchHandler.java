// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here
// serves: nothing is fetched; the
// step the app's dispatcher calls completes with the container it is given.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigFetchHandler {
    public static Task<ConfigContainer> b(FetchResponse response, ConfigContainer container) {
        return Tasks.forResult(container);
    }

    public static final class FetchResponse {
    }
}
