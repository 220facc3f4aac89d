/*
 * Callbacks from the medal selector: medal map loads, previous and next taps, page progress, and
 * VIP level changes.
 */
package com.elronor.wego_user.widget.medal;

import com.elronor.wego_core.medal.MedalSelectBean;
import com.elronor.wego_core.vip.VipLevel;

import java.util.Map;

public interface MedalDelegate {
    void onMedalsLoaded(Map<Integer, MedalSelectBean> medalsMap);

    void onNextTapped();

    void onPreviousTapped();

    void onProgressUpdated(int page, Map<Integer, MedalSelectBean> medalsMap);

    void onVipLevelChanged(boolean hasVipLevel, VipLevel vipLevel);
}
