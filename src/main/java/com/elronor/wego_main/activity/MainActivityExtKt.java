/*
 * Holds a shared lazy tab-switch configuration and a helper that hands the main activity to
 * ImplicitHelper.
 */
package com.elronor.wego_main.activity;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.implicit.ImplicitHelper;

import kotlin.LazyThreadSafetyMode;

public abstract class MainActivityExtKt {
    // Lazily created, not thread-safe
    public static final kotlin.Lazy tabSwitchConfigure;

    static {
        TabSwitchConfigureProvider initializer = TabSwitchConfigureProvider.INSTANCE;
        // With LazyThreadSafetyMode.NONE, TabSwitchConfigureProvider runs once on first access
        // without locking.
        tabSwitchConfigure = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    public static final void processNormalResult(MainActivity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity, "<this>");
        // Four action objects, each bound to the same activity, are passed together to
        // parseImplicitData.
        ImplicitHelper.INSTANCE.parseImplicitData(new SchemePreloadAction(mainActivity),
                new ImplicitRoomLaunchAction(mainActivity),
                new ImplicitAgencyCheckAction(mainActivity),
                new SignInMissionsAction(mainActivity));
    }
}
