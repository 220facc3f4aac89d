/*
 * Maps each GameType constant's ordinal to a fixed case number, so code can branch on stable
 * numbers even if the enum's declaration order changes.
 */
package com.caltevex.activity.matched;

import com.elronor.wego_core.lorrador.bean.GameType;

/**
 * Ordinal lookup table used when switching on {@link GameType}.
 */
public abstract class GameTypeSwitchMap {
    /**
     * Indexed by GameType ordinal: Ball, Bumper, Dominoes, Baloot, Jackaroo and UMO hold 1 to 6 in
     * that order, and any other constant holds 0.
     */
    public static final int[] $SwitchMap$com$wego$wego_core$lorrador$bean$GameType;

    static {
        int[] is = new int[GameType.values().length];
        // If a constant is absent from the GameType loaded at run time, its NoSuchFieldError is
        // swallowed and that slot stays 0; the same holds for each entry below.
        try {
            is[GameType.Ball.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameType.Bumper.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameType.Dominoes.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameType.Baloot.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameType.Jackaroo.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameType.UMO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$wego$wego_core$lorrador$bean$GameType = is;
    }
}
