/*
 * Builds a lookup table, indexed by GameType ordinal(), that gives each listed game type a case
 * number from 1 to 7. Any constant that is not listed keeps the value 0, which no case number
 * uses.
 */
package com.caltevex.dialog;

import com.elronor.wego_core.lorrador.bean.GameType;

public abstract class GameTypeSwitchMap {

    // Maps each GameType ordinal to its switch case index
    public static final int[] $SwitchMap$com$wego$wego_core$lorrador$bean$GameType;

    static {
        // Sized from values() so every ordinal of the loaded GameType is a valid index.
        int[] mapping = new int[GameType.values().length];
        // Each assignment has its own try block, so a constant missing from the GameType loaded at
        // run time raises NoSuchFieldError and skips only its own entry.
        try {
            mapping[GameType.Ball.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[GameType.Bumper.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[GameType.Dominoes.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[GameType.Ludo.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[GameType.Baloot.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[GameType.UMO.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[GameType.Jackaroo.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$wego$wego_core$lorrador$bean$GameType = mapping;
    }

    /** The same table, under the name the Kotlin create screens read. */
    public static final int[] switchMap = $SwitchMap$com$wego$wego_core$lorrador$bean$GameType;
}
