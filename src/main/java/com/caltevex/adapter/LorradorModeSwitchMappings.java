/*
 * Builds two lookup arrays from enum ordinals to fixed case numbers. The SUDMode table maps
 * Sports=1, Fast=2, Classic=3 and Complex=4. The LorradorUserStatus table maps Lost=1, Escape=2
 * and Victory=3. Every slot not listed stays 0, so it matches no switch case.
 */
package com.caltevex.adapter;

import com.elronor.wego_core.lorrador.bean.SUDMode;
import com.elronor.wego_core.lorrador.bean.LorradorUserStatus;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class LorradorModeSwitchMappings {
    public static final int[] $SwitchMap$com$wego$wego_core$lorrador$bean$SUDMode;
    public static final int[] $SwitchMap$com$wego$wego_core$lorrador$bean$LorradorUserStatus;

    static {
        int[] iArr = new int[SUDMode.values().length];
        // A missing constant raises NoSuchFieldError; it is caught so that only that slot stays 0
        // and the rest of the table still fills.
        try {
            iArr[SUDMode.Sports.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SUDMode.Fast.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SUDMode.Classic.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SUDMode.Complex.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$wego$wego_core$lorrador$bean$SUDMode = iArr;
        // The second table is sized separately from the first, so the two enums may have different
        // numbers of constants.
        int[] iArr2 = new int[LorradorUserStatus.values().length];
        try {
            iArr2[LorradorUserStatus.Lost.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[LorradorUserStatus.Escape.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[LorradorUserStatus.Victory.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$wego$wego_core$lorrador$bean$LorradorUserStatus = iArr2;
    }
}
