/*
 * Maps each GameType constant to a fixed case number, in declaration order from Ludo=1 to
 * Dominoes=7. Switch code can then branch on stable numbers rather than on ordinals, which may
 * change.
 */
package com.caltevex.adapter;

import com.elronor.wego_core.lorrador.bean.GameType;

// Ordinal lookup table used by switch statements over GameType.
public abstract class GameTypeSwitchMappings {
    public static final int[] $SwitchMap$com$wego$wego_core$lorrador$bean$GameType;

    static {
        // The array has one slot per GameType constant; a slot left at 0 matches no case.
        int[] iArr = new int[GameType.values().length];
        // Each NoSuchFieldError is swallowed, so a constant missing at runtime leaves its slot 0
        // instead of breaking class initialisation.
        try {
            iArr[GameType.Ludo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GameType.Baloot.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GameType.Jackaroo.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GameType.UMO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GameType.Ball.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GameType.Bumper.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GameType.Dominoes.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$wego$wego_core$lorrador$bean$GameType = iArr;
    }
}
