/*
 * Builds a lookup table from each GameType ordinal to a fixed case number, from 1 for Ludo to 7
 * for Jackaroo, and exposes it under two field names.
 */
package com.caltevex.fragment;

import com.elronor.wego_core.lorrador.bean.GameType;

// Maps GameType ordinals to switch case numbers.
public abstract class GameTypeSwitchMap {
    public static final int[] $SwitchMap$com$wego$wego_core$lorrador$bean$GameType;

    static {
        // Unassigned ordinals stay 0, a value no case number uses.
        int[] map = new int[GameType.values().length];
        // Each entry sits in its own try, so a constant missing at runtime leaves just that slot
        // at 0.
        try {
            map[GameType.Ludo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameType.Bumper.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameType.Dominoes.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameType.UMO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameType.Ball.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameType.Baloot.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameType.Jackaroo.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The static block runs before the gameTypeMap initializer below it, so gameTypeMap
        // receives this same non-null array reference, and a write through either name is seen
        // through both.
        $SwitchMap$com$wego$wego_core$lorrador$bean$GameType = map;
    }

    /** The same table, under the name the create-room fragment reads. */
    public static final int[] gameTypeMap = $SwitchMap$com$wego$wego_core$lorrador$bean$GameType;
}
