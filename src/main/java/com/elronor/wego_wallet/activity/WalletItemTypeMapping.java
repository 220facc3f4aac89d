/*
 * Lookup table from an ItemType ordinal to a small case number: 1 for RechargeRecord through 6 for
 * GameRecord, for code that switches on ItemType. Slots for any other constant stay 0.
 */
package com.elronor.wego_wallet.activity;

import com.elronor.wego_core.item.ItemType;

public abstract class WalletItemTypeMapping {
    public static final int[] $SwitchMap$com$wego$wego_core$item$ItemType;

    static {
        int[] mapping = new int[ItemType.values().length];
        // If a constant is missing from the ItemType loaded at run time, the NoSuchFieldError is
        // swallowed and that slot keeps 0, so class loading does not fail.
        try {
            mapping[ItemType.RechargeRecord.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ItemType.GiftRecord.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ItemType.LuckRecord.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ItemType.StarlightRecord.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ItemType.OtherRecord.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ItemType.GameRecord.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$wego$wego_core$item$ItemType = mapping;
    }
}
