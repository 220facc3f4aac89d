/*
 * Opens one of a fixed set of screens through ARouter when clicked, with the destination chosen by
 * the route code given at construction. Every branch follows the same order: mark the stored view
 * disabled with ViewsKt.disabled, build the path with any extras and navigate, then post a
 * ViewEnablingRunnable to the same view 500 ms later. Some destinations repeat with different
 * extras, such as the wallet screen with or without a selectPosition. Any code outside 0 to 18
 * opens the current user's info page.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.core.event.CoreManager;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.auth.core.IAuthCore;
import com.elronor.wego_core.uri.BaseUrl;
import com.elronor.wego_core.vip.VipLevel;
import com.elronor.wego_frame.activity.ViewEnablingRunnable;
import com.elronor.wego_setting.activity.func.DressUp;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Fixed for the listener's lifetime; every click on the same instance goes to the same
     * destination.
     */
    public final int route;
    /**
     * Every step acts on this view, not on the clickedView argument.
     */
    public final View view;

    public NavigationClickListener(int i, View view2) {
        this.route = i;
        this.view = view2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        switch (route) {
            case 0:
                ViewsKt.disabled(view);
                // Each branch posts ViewEnablingRunnable with its own integer; the value differs
                // by branch, but the 500 ms delay is the same in every branch.
                ARouter.getInstance().build("/netease/activity/recent/chats").navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 10), 500L);
                break;

            case 1:
                ViewsKt.disabled(view);
                ARouter.getInstance().build("/webView/activity/common")
                        .withString("webUrl", "file:///android_asset/network/check.html")
                        .navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 26), 500L);
                break;

            case 2:
                ViewsKt.disabled(view);
                ARouter.getInstance().build("/login/activity/network/analysis").navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 27), 500L);
                break;

            case 3:
                ViewsKt.disabled(view);
                ARouter.getInstance().build("/home/activity/search/room").navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 6), 500L);
                break;

            case 4:
                ViewsKt.disabled(view);
                // Cases 4 and 7 open the wallet screen with no extra; cases 9 and 15 open it with
                // selectPosition 2 and 1.
                ARouter.getInstance().build("/wallet/activity/main").navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 14), 500L);
                break;

            case 5:
                ViewsKt.disabled(view);
                // Cases 5 and 6 open the same mall screen; only the DressUp value passed as
                // mallType differs.
                ARouter.getInstance().build("/settings/activity/shopping/mall")
                        .withString("mallType", DressUp.HEAD_WEAR.getValue())
                        .navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 21), 500L);
                break;

            case 6:
                ViewsKt.disabled(view);
                ARouter.getInstance().build("/settings/activity/shopping/mall")
                        .withString("mallType", DressUp.RIDE.getValue())
                        .navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 22), 500L);
                break;

            case 7:
                ViewsKt.disabled(view);
                ARouter.getInstance().build("/wallet/activity/main").navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 8), 500L);
                break;

            case 8:
                ViewsKt.disabled(view);
                ARouter.getInstance().build("/settings/activity/settings").navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 10), 500L);
                break;

            case 9:
                ViewsKt.disabled(view);
                ARouter.getInstance().build("/wallet/activity/main")
                        .withInt("selectPosition", 2)
                        .navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 15), 500L);
                break;

            case 10:
                ViewsKt.disabled(view);
                // The web view screen receives a URL built by BaseUrl, here for relation details
                // and in case 12 for the VIP center with VipWebAuto.
                ARouter.getInstance().build("/webView/activity/common")
                        .withString("webUrl", BaseUrl.getRelationDetails())
                        .navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 17), 500L);
                break;

            case 11:
                ViewsKt.disabled(view);
                ARouter.getInstance().build("/user/activity/gift/wall/edit").navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 18), 500L);
                break;

            case 12:
                ViewsKt.disabled(view);
                ARouter.getInstance().build("/webView/activity/common")
                        .withString("webUrl", BaseUrl.getUserVipCenter(VipLevel.VipWebAuto))
                        .navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 24), 500L);
                break;

            case 13:
                ViewsKt.disabled(view);
                ARouter.getInstance().build("/user/activity/medal/details").navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 25), 500L);
                break;

            case 14:
                ViewsKt.disabled(view);
                ARouter.getInstance().build("/user/activity/level/details").navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 26), 500L);
                break;

            case 15:
                ViewsKt.disabled(view);
                ARouter.getInstance().build("/wallet/activity/main")
                        .withInt("selectPosition", 1)
                        .navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 22), 500L);
                break;

            case 16:
                ViewsKt.disabled(view);
                // Same destination as case 8; only the integer given to ViewEnablingRunnable
                // differs, and the same holds for cases 17 and 18.
                ARouter.getInstance().build("/settings/activity/settings").navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 28), 500L);
                break;

            case 17:
                ViewsKt.disabled(view);
                ARouter.getInstance().build("/user/activity/visitors").navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 0), 500L);
                break;

            case 18:
                ViewsKt.disabled(view);
                ARouter.getInstance().build("/user/activity/visitors").navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 1), 500L);
                break;

            default:
                ViewsKt.disabled(view);
                // The user id is read from IAuthCore at click time and converted with
                // String.valueOf, so the page opens for whoever is signed in when the tap happens.
                ARouter.getInstance().build("/user/activity/info")
                        .withString("userId", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()))
                        .navigation();
                view.postDelayed(new ViewEnablingRunnable(view, 4), 500L);
                break;
        }
    }
}
