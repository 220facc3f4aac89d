package com.elronor.wego_main.activity;

import com.obdarel.sdk.pri_mini.h_2;
import com.elronor.wego_component.implicit.ImplicitHelper;

import kotlin.LazyThreadSafetyMode;

public abstract class MainActivityExtKt {
    // Lazily created, not thread-safe
    public static final kotlin.c_2 tabSwitchConfigure;

    static {
        // With mode NONE, the first access must happen on one thread. Two threads racing on the
        // first read may run the initializer twice.
        MainActivityExtKt$tabSwitchConfigure$2 initializer = MainActivityExtKt$tabSwitchConfigure$2.INSTANCE;
        tabSwitchConfigure = kotlin.e_2.c(LazyThreadSafetyMode.NONE, initializer);
    }

    /**
     * All four callbacks hold mainActivity, so parseImplicitData reports back to this activity.
     */
    public static final void processNormalResult(MainActivity mainActivity) {
        h_2.m(mainActivity, "<this>");
        ImplicitHelper.INSTANCE.parseImplicitData(new MainActivityExtKt$processNormalResult$1(mainActivity),
                new MainActivityExtKt$processNormalResult$2(mainActivity),
                new MainActivityExtKt$processNormalResult$3(mainActivity),
                new MainActivityExtKt$processNormalResult$4(mainActivity));
    }
}
