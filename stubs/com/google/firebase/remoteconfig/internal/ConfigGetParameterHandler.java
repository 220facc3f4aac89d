// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here
// serves: hands a
// read value to its listener.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public final class ConfigGetParameterHandler {
    public static void a(BiConsumer<String, ConfigContainer> listener, String key, ConfigContainer container) {
        if (listener != null) listener.accept(key, container);
    }
}
