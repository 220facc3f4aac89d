/*
 * Fans application lifecycle events out to a fixed list of eight handlers. The constructor
 * registers them in order, and onCreate, onLowMemory, onTerminate and onTrimMemory each forward to
 * all of them in that same order, so a handler registered earlier runs first for every event.
 * attachBaseContext takes a different path and does not loop over the list.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.feature.FeatureLifecycleCallbacks;
import app.init.ARouterInitializer;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.lifecycle.ComponentLifecycleCallback;
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks;
import com.elronor.wego_framework.lifecycle.FrameworkLifecycleCallback;
import com.elronor.wego_framework.lifecycle.IApplicationLifecycleCallbacks;
import com.elronor.wego_main.lifecycle.MainProcessLifecycleCallbacks;
import com.elronor.wego_netease.lifecycle.NetEaseLifecycleCallbacks;

import java.util.LinkedList;

public final class AppLifecycleCallbacks implements IApplicationLifecycleCallbacks {

    /**
     * Filled in the constructor and iterated by each forwarding method. Adding to it while an
     * event is being forwarded would make the for-each iterator throw
     * ConcurrentModificationException.
     */
    public final LinkedList<IApplicationLifecycleCallbacks> callbacks = new LinkedList<>();

    public AppLifecycleCallbacks() {
        super();

        // Registration order is delivery order: FrameworkLifecycleCallback runs first and
        // MainProcessLifecycleCallbacks last for each event.
        callbacks.add(new FrameworkLifecycleCallback());
        callbacks.add(new ARouterInitializer());
        callbacks.add(new CoreLifecycleCallbacks());
        callbacks.add(new ComponentLifecycleCallback());
        callbacks.add(new com.elronor.wego_frame.lifecycle.AppLifecycleCallbacks());
        callbacks.add(new FeatureLifecycleCallbacks());
        callbacks.add(new NetEaseLifecycleCallbacks());
        callbacks.add(new MainProcessLifecycleCallbacks());
    }

    @Override
    public void attachBaseContext(final Context context) {
        // Delegates to the interface's Kotlin default implementation with this object as the
        // receiver, instead of looping over callbacks as the other events do.
        IApplicationLifecycleCallbacks.DefaultImpls.attachBaseContext(this, context);
    }

    public void onCreate(@NonNull final Application application) {
        // Rejects a null application before any handler runs, so no handler sees a half-delivered
        // event.
        Intrinsics.checkNotNullParameter(application, "application");

        // A handler that throws stops the loop, and the handlers after it miss this onCreate.
        for (IApplicationLifecycleCallbacks callback : callbacks) {
            callback.onCreate(application);
        }
    }

    public void onLowMemory(@NonNull final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");

        for (IApplicationLifecycleCallbacks callback : callbacks) {
            callback.onLowMemory(application);
        }
    }

    public void onTerminate(@NonNull final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");

        for (IApplicationLifecycleCallbacks callback : callbacks) {
            callback.onTerminate(application);
        }
    }

    public void onTrimMemory(@NonNull final Application application, final int level) {
        Intrinsics.checkNotNullParameter(application, "application");

        for (IApplicationLifecycleCallbacks callback : callbacks) {
            // level is passed unchanged to every handler.
            callback.onTrimMemory(application, level);
        }
    }
}
