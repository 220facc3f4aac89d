/*
 * Maps each ItemType ordinal to a switch label: TakePhoto to 1, LocalAlbum to 2, and every other
 * type to the array default of 0.
 */
package com.elronor.wego_frame.activity;

import com.elronor.wego_core.item.ItemType;

public abstract class ItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$wego$wego_core$item$ItemType;

    static {
        int[] iArr = new int[ItemType.values().length];
        iArr[ItemType.TakePhoto.ordinal()] = 1;
        iArr[ItemType.LocalAlbum.ordinal()] = 2;
        $SwitchMap$com$wego$wego_core$item$ItemType = iArr;
    }
}
