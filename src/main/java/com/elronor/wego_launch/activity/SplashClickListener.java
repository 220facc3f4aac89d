/*
 * Handles taps on the splash screen's views, with the mode choosing the action. Mode 0 opens the
 * promoted link when the presenter's local splash data allows it, while any other mode skips
 * ahead. Both paths disable the tapped view first and post a ViewEnablingRunnable on it 5000 ms
 * later. Navigation is not started directly: the route is stored on the activity through
 * setPendingPostcard, and then proceedAfterSkip is called.
 */
package com.elronor.wego_launch.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.initial.CoOpenComponent;
import com.elronor.wego_core.initial.SplashType;
import com.elronor.wego_core.main.scheme.SchemePreloadModel;
import com.elronor.wego_frame.activity.ViewEnablingRunnable;

public final class SplashClickListener implements View.OnClickListener {
    public final int mode;
    public final View view;
    public final SplashActivity activity;

    public SplashClickListener(View view, SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.view = view;
        this.activity = splashActivity;
    }

    // The clicked view is disabled and enabled again after five seconds to block repeated clicks.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Uses the view stored at construction, not the onClick argument, for both
                // disabling and the delayed runnable.
                View this_clickWithTrigger = this.view;
                SplashActivity splashActivity = this.activity;
                ViewsKt.disabled(this_clickWithTrigger);
                int initialState = SplashActivity.INITIAL_STATE;
                CoOpenComponent splashBean = splashActivity.getMvpPresenter().getLocalSplashVo();
                // Navigation happens only when there is a bean, its link is not empty,
                // the link is not "#", and the type is not Invalid. Otherwise the
                // tap only disables the view for five seconds.
                if (splashBean != null && !StringUtils.isEmpty(splashBean.getLink()) && !Intrinsics.areEqual("#", splashBean.getLink()) && splashBean.getType() != SplashType.Invalid) {
                    // The route is "/home/activity/pager", carrying a SchemePreloadModel built
                    // from the splash bean under the key "schemePreloadModel".
                    Postcard withParcelable = ARouter.getInstance().build("/home/activity/pager").withParcelable("schemePreloadModel", SchemePreloadModel.Companion.init(splashBean));
                    // Stored before proceedAfterSkip runs, so the postcard is already in place
                    // when the activity proceeds.
                    splashActivity.setPendingPostcard(withParcelable);
                    splashActivity.proceedAfterSkip();
                }
                // Posted even when no navigation happened; the two branches pass different numbers
                // (20 and 21) to ViewEnablingRunnable.
                this_clickWithTrigger.postDelayed(new ViewEnablingRunnable(this_clickWithTrigger, 20), 5000L);
                return;
            }
            default: {
                View this_clickWithTrigger = this.view;
                SplashActivity splashActivity = this.activity;
                ViewsKt.disabled(this_clickWithTrigger);
                int initialState = SplashActivity.INITIAL_STATE;
                // The skip path stores no postcard and only calls proceedAfterSkip.
                splashActivity.proceedAfterSkip();
                this_clickWithTrigger.postDelayed(new ViewEnablingRunnable(this_clickWithTrigger, 21), 5000L);
            }
        }
    }
}
