/*
 * Maps RoomType ordinals to switch labels: VOICE becomes 1 and every other type keeps 0. If
 * setting VOICE throws NoSuchFieldError, the error is swallowed and that entry also stays 0.
 */
package com.elronor.wego_frame.activity;

import com.elronor.wego_core.frame.bean.RoomType;

public abstract class RoomTypeSwitchMap {
    public static final int[] $SwitchMap$com$wego$wego_core$frame$bean$RoomType;

    static {
        int[] iArr = new int[RoomType.values().length];
        try {
            iArr[RoomType.VOICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$wego$wego_core$frame$bean$RoomType = iArr;
    }
}
