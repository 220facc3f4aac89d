/*
 * Reacts to ViewPager2 page selection on the backpack screen by reading the DressUp value for the
 * page: 0 is GIFT, 1 HEAD_WEAR, 2 RIDE.
 */
package com.elronor.wego_setting.activity.func;

import androidx.viewpager2.widget.ViewPager2;

public final class BackpackPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final DressUpBackpackActivity activity;

    public BackpackPageChangeListener(DressUpBackpackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // the value of the selected page's type is read but not used
        switch (position) {
            case 0:
                DressUp.GIFT.getValue();
                break;
            case 1:
                DressUp.HEAD_WEAR.getValue();
                break;
            // Position 2 is the last handled page, and any higher position matches no case and has
            // no effect.
            case 2:
                DressUp.RIDE.getValue();
                break;
        }
    }
}
