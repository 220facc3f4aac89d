/*
 * Builds, once at class load, an int table indexed by LorradorFuncType ordinal for switch
 * statements over that enum.
 */
package com.caltevex.activity.ludo;

import com.caltevex.dialog.LorradorFuncType;

/**
 * Maps LorradorFuncType ordinals to case numbers 1 to 5. Constants not listed keep 0, which matches
 * no case.
 */
public abstract class LorradorFuncTypeMappings {
    public static final int[] $SwitchMap$com$caltevex$dialog$LorradorFuncType;

    static {
        // Sized to the enum's constant count at run time, so every ordinal has a slot that starts
        // at 0.
        int[] is = new int[LorradorFuncType.values().length];
        // Each store has its own try, so a constant missing at run time raises NoSuchFieldError.
        // The error is ignored and leaves that slot 0 instead of failing class loading.
        try {
            is[LorradorFuncType.LanguageType.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LorradorFuncType.FeedbackType.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LorradorFuncType.AccountType.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LorradorFuncType.LogoutType.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[LorradorFuncType.TypeInvalid.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$caltevex$dialog$LorradorFuncType = is;
    }
}
