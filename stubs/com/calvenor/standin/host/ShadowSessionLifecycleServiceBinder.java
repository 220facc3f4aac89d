// Stand-in for the bind of Firebase sessions' lifecycle service (com.google.firebase.sessions), a
// service of the app's own process on a device: under Robolectric, bindService answers with a null
// binder, the sessions client's sender then fails on its background thread, and the app's crash
// handler ends the process (the whole test JVM). A Robolectric shadow, listed in
// src/test/resources/robolectric.properties: the service is not bound, so the client keeps its
// lifecycle events queued, as it does on a device until the service connects.
package com.calvenor.standin.host;

import android.content.ServiceConnection;
import android.os.Messenger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.firebase.sessions.SessionLifecycleServiceBinderImpl", isInAndroidSdk = false)
public class ShadowSessionLifecycleServiceBinder {

    @Implementation
    protected void bindToService(Messenger callback, ServiceConnection serviceConnection) {
    }
}
