/*
 * Builds a table once, at class load, indexed by LorradorFuncType ordinal, giving each listed
 * constant a case number from 1 to 5; unlisted ordinals read 0.
 */
package com.caltevex.activity.create;

import com.caltevex.dialog.LorradorFuncType;

// Maps LorradorFuncType ordinals to switch case numbers
public abstract class LorradorFuncTypeMapper {
    public static final int[] $SwitchMap$com$caltevex$dialog$LorradorFuncType;

    static {
        int[] mapping = new int[LorradorFuncType.values().length];
        // Each assignment is guarded on its own, so a constant absent at runtime throws
        // NoSuchFieldError and leaves its slot 0 without stopping the rest; for example,
        // LogoutType's slot holds 4.
        try {
            mapping[LorradorFuncType.LanguageType.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LorradorFuncType.FeedbackType.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LorradorFuncType.AccountType.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LorradorFuncType.LogoutType.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LorradorFuncType.TypeInvalid.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$caltevex$dialog$LorradorFuncType = mapping;
    }
}
