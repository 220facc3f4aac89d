package com.elronor.wego_main.adapter;

import com.elronor.wego_core.main.live.ListTitleType;
import com.elronor.wego_core.main.live.SkipType;

/**
 * Builds two case-number tables. ListTitleType maps Country to 1 and HotRoom to 2. SkipType maps
 * SkipLiveRoom to 1, SkipPrivacyChat to 2, SkipWebView to 3 and SkipInvalid to 4.
 */
public abstract class LiveSwitchMaps {
    public static final int[] $SwitchMap$com$wego$wego_core$main$live$ListTitleType;
    public static final int[] $SwitchMap$com$wego$wego_core$main$live$SkipType;

    static {
        // Each array is sized to its enum's constant count, so any constant not listed keeps 0.
        int[] titleMapping = new int[ListTitleType.values().length];
        // Each assignment is guarded separately. A constant missing at run time raises
        // NoSuchFieldError, which skips only that entry while the rest are still filled.
        try {
            titleMapping[ListTitleType.Country.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            titleMapping[ListTitleType.HotRoom.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$wego$wego_core$main$live$ListTitleType = titleMapping;
        int[] skipMapping = new int[SkipType.values().length];
        try {
            skipMapping[SkipType.SkipLiveRoom.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            skipMapping[SkipType.SkipPrivacyChat.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            skipMapping[SkipType.SkipWebView.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            skipMapping[SkipType.SkipInvalid.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$wego$wego_core$main$live$SkipType = skipMapping;
    }
}
