/*
 * Maps each SplashType constant to a case number: AppPage 1, ChatRoomPage 2, WebPage 3.
 */
package com.elronor.wego_main.activity;

import com.elronor.wego_core.initial.SplashType;

public abstract class SplashTypeSwitchMap {
    public static final int[] $SwitchMap$com$wego$wego_core$initial$SplashType;

    static {
        // Sized to the enum's constant count, so any constant not listed keeps the value 0.
        int[] mapping = new int[SplashType.values().length];
        try {
            mapping[SplashType.AppPage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SplashType.ChatRoomPage.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SplashType.WebPage.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$wego$wego_core$initial$SplashType = mapping;
    }
}
