/*
 * CommonNavigator created from a UserLevelDetailsActivity; its page-selected override only
 * delegates to the superclass, so selection behaves exactly as in CommonNavigator.
 */
package com.elronor.wego_user.activity.level;

import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class UserLevelNavigator extends CommonNavigator {

    public UserLevelNavigator(UserLevelDetailsActivity activity) {
        super(activity);
    }

    @Override
    public void onPageSelected(int index) {
        super.onPageSelected(index);
    }
}
