/*
 * Table indexed by ItemType ordinal: TakePhoto gives 1, LocalAlbum gives 2, and every other
 * constant gives 0.
 */
package com.elronor.wego_frame.fragment.frame;

import com.elronor.wego_core.item.ItemType;

// Maps ItemType ordinals to switch case indices.
public abstract class PhotoItemTypeMap {
    public static final int[] $SwitchMap$com$wego$wego_core$item$ItemType;

    static {
        int[] is = new int[ItemType.values().length];
        is[ItemType.TakePhoto.ordinal()] = 1;
        is[ItemType.LocalAlbum.ordinal()] = 2;
        $SwitchMap$com$wego$wego_core$item$ItemType = is;
    }
}
