package app.feature;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_framework.lifecycle.IApplicationLifecycleCallbacks;

/**
 * The app module's own place in the module callbacks, between the room module and the messages
 * module. The feature modules (login, home, user, setting, wallet, web, games) set nothing up at
 * start: their screens and providers are reached through ARouter, which ARouterInitializer has
 * initialised, so every hook falls through to the interface defaults.
 */
public final class FeatureLifecycleCallbacks implements IApplicationLifecycleCallbacks {
    @Override
    public final void attachBaseContext(Context context) {
        IApplicationLifecycleCallbacks.DefaultImpls.attachBaseContext(this, context);
    }

    @Override
    public final void onCreate(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public final void onLowMemory(Application application) {
        IApplicationLifecycleCallbacks.DefaultImpls.onLowMemory(this, application);
    }

    @Override
    public final void onTerminate(Application application) {
        IApplicationLifecycleCallbacks.DefaultImpls.onTerminate(this, application);
    }

    @Override
    public final void onTrimMemory(Application application, int i) {
        IApplicationLifecycleCallbacks.DefaultImpls.onTrimMemory(this, application, i);
    }
}
