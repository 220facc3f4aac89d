package com.elronor.wego_main.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.main.live.LiveRoomCountry;

/**
 * Click listener that opens the country room page for one country. It calls ViewsKt.disabled on
 * the view, navigates, and schedules DelayedEnableRunnable to call ViewsKt.enabled on it 500 ms
 * later.
 */
public final class CountryRoomClickListener implements View.OnClickListener {
    public final int flag;
    public final View view;
    public final LiveRoomCountry country;

    public CountryRoomClickListener(View view, LiveRoomCountry liveRoomCountry, int i) {
        this.flag = i;
        this.view = view;
        this.country = liveRoomCountry;
    }

    @Override
    public final void onClick(View view) {
        int i = this.flag;
        LiveRoomCountry liveRoomCountry = this.country;
        View view2 = this.view;
        // Both branches do the same work and differ only in the action code, 1 or 4, given to
        // DelayedEnableRunnable. That runnable calls ViewsKt.enabled for every code.
        switch (i) {
            case 0:
                ViewsKt.disabled(view2);
                // The route receives the country as a Parcelable under "country" and the boolean
                // "isComeFromCountryMorePage" set to true.
                ARouter.getInstance().build("/home/activity/pager/countryRoom").withParcelable("country", liveRoomCountry).withBoolean("isComeFromCountryMorePage", true).navigation();
                // The view stays in whatever state ViewsKt.disabled sets until this runnable runs
                // on the view's message queue after 500 ms.
                view2.postDelayed(new DelayedEnableRunnable(view2, 1), 500);
                return;
            default:
                ViewsKt.disabled(view2);
                ARouter.getInstance().build("/home/activity/pager/countryRoom").withParcelable("country", liveRoomCountry).withBoolean("isComeFromCountryMorePage", true).navigation();
                view2.postDelayed(new DelayedEnableRunnable(view2, 4), 500);
                return;
        }
    }
}
