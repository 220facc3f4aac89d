/*
 * Builds a lookup table from each LorradorFuncType ordinal to a fixed case number from 1 to 5, so
 * a switch can branch on that number.
 */
package com.caltevex.fragment;

import com.caltevex.dialog.LorradorFuncType;

// Maps LorradorFuncType ordinals to switch case numbers.
public abstract class FuncTypeSwitchMap {
    public static final int[] $SwitchMap$com$caltevex$dialog$LorradorFuncType;

    static {
        // The array is sized by the enum as loaded, so every ordinal is a valid index; an ordinal
        // left unassigned stays 0.
        int[] map = new int[LorradorFuncType.values().length];
        // Each entry is guarded on its own. If a constant is absent at runtime, NoSuchFieldError
        // skips only that entry and class initialization still completes.
        try {
            map[LorradorFuncType.LanguageType.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LorradorFuncType.FeedbackType.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LorradorFuncType.AccountType.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LorradorFuncType.LogoutType.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LorradorFuncType.TypeInvalid.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$caltevex$dialog$LorradorFuncType = map;
    }
}
