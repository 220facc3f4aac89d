/*
 * Builds two ordinal-to-case tables when the class loads, one for settle results and one for game
 * types, so switches on those enums branch on fixed numbers.
 */
package com.caltevex.activity.settle;

import com.elronor.wego_core.lorrador.bean.GameSettleResult;
import com.elronor.wego_core.lorrador.bean.GameType;

/**
 * Ordinal lookup tables used when switching on {@link GameSettleResult} and {@link GameType}.
 */
public abstract class SettleSwitchMaps {
    /**
     * Win, Lose and Draw map to 1, 2 and 3; any other result maps to 0.
     */
    public static final int[] $SwitchMap$com$wego$wego_core$lorrador$bean$GameSettleResult;
    public static final int[] $SwitchMap$com$wego$wego_core$lorrador$bean$GameType;

    static {
        int[] is = new int[GameSettleResult.values().length];
        try {
            is[GameSettleResult.Win.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameSettleResult.Lose.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameSettleResult.Draw.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$wego$wego_core$lorrador$bean$GameSettleResult = is;
        // This game-type numbering differs from GameTypeSwitchMap. Here UMO is 4 and Baloot 5,
        // while there Baloot is 4 and UMO 6, so case numbers from one table must not be used with
        // the other.
        int[] is1 = new int[GameType.values().length];
        try {
            is1[GameType.Ball.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[GameType.Bumper.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[GameType.Dominoes.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[GameType.UMO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[GameType.Baloot.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[GameType.Jackaroo.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$wego$wego_core$lorrador$bean$GameType = is1;
    }
}
