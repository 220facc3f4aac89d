/*
 * Table indexed by ItemType ordinal that gives nine room-menu constants the codes 1 to 9, from
 * CloseRoom through Avatar; every other constant stays 0.
 */
package com.elronor.wego_frame.fragment.frame;

import com.elronor.wego_core.item.ItemType;

// Maps ItemType ordinals to switch case indices.
public abstract class RoomItemTypeMap {
    public static final int[] $SwitchMap$com$wego$wego_core$item$ItemType;

    static {
        int[] is = new int[ItemType.values().length];
        // Each write is guarded against NoSuchFieldError, so a constant missing from ItemType at
        // run time leaves only its own slot at 0 while the other slots are still filled.
        try {
            is[ItemType.CloseRoom.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ItemType.Theme.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ItemType.Lock.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ItemType.Announce.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ItemType.FeedBack.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ItemType.Share.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ItemType.Report.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[ItemType.Edit.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[ItemType.Avatar.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$wego$wego_core$item$ItemType = is;
    }
}
