/*
 * Click listener whose action code, fixed at construction, picks one navigation target when the
 * view is clicked. onClick switches on that code and either passes a route path to
 * ArouterNavigator.navigate or builds an ARouter request with extras and calls navigation().
 * Values 0 to 25 each have a case. Any other value, negative included, takes the default, which
 * opens the wallet main screen at position 1. Several codes lead to the same request, so there are
 * fewer distinct destinations than codes.
 */
package com.elronor.wego_frame.activity;

import android.view.View;

import app.clicklisteners.ArouterNavigator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager;
import com.elronor.wego_core.report.ReportType;
import com.elronor.wego_core.lorrador.bean.GameType;
import com.elronor.wego_core.uri.BaseUrl;
import com.elronor.wego_core.vip.VipLevel;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Read on every click; the listener holds no other state.
     */
    public final int action;
    public NavigationClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View v) {
        switch(this.action) {
            case 0:
                ArouterNavigator.navigate("/frame/activity/room/music/refresh");
                return;
            case 1:
                ArouterNavigator.navigate("/frame/activity/room/theme");
                return;
            case 2:
                ArouterNavigator.navigate("/frame/activity/room/black");
                return;
            case 3:
                ArouterNavigator.navigate("/frame/activity/room/manager");
                return;
            case 4:
                ArouterNavigator.navigate("/frame/activity/room/music");
                return;
            case 5:
                // The VIP-center URL is computed at click time from VipLevel.VipLevel7.
                ARouter.getInstance().build("/webView/activity/common").withString("webUrl", BaseUrl.getUserVipCenter(VipLevel.VipLevel7)).navigation();
                return;
            case 6:
                // Cases 6, 9 and 10 open the same feedback route and differ only in the
                // loginMethod string: ThirdLogin, Password or VerifyCode.
                ARouter.getInstance().build("/login/activity/trouble/feedback").withString("loginMethod", "ThirdLogin").navigation();
                return;
            case 7:
                // Cases 7 and 8 open the common web view, each with a different fixed agreement
                // page.
                ARouter.getInstance().build("/webView/activity/common").withString("webUrl", "https://res.example/front/agreement/private.html").navigation();
                return;
            case 8:
                ARouter.getInstance().build("/webView/activity/common").withString("webUrl", "https://res.example/front/agreement/agreement.html").navigation();
                return;
            case 9:
                ARouter.getInstance().build("/login/activity/trouble/feedback").withString("loginMethod", "Password").navigation();
                return;
            case 10:
                ARouter.getInstance().build("/login/activity/trouble/feedback").withString("loginMethod", "VerifyCode").navigation();
                return;
            case 11:
                ARouter.getInstance().build("/wallet/activity/wallet/bill").withString("billType", "recordCoinTypeGold").navigation();
                return;
            case 12:
                // Unlike 16 and 23, this also sets isFromLorradorGame to true.
                ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 1).withBoolean("isFromLorradorGame", true).navigation();
                return;
            case 13:
                // The target uid is fetched from SUDGameDataManager at click time and sent as a
                // string alongside ReportType.ReportUser's value.
                ARouter.getInstance().build("/frame/activity/room/report").withString("reportType", ReportType.ReportUser.getValue()).withString("reportTargetUid", String.valueOf(SUDGameDataManager.INSTANCE.requireMasterUid())).navigation();
                return;
            case 14:
                ArouterNavigator.navigate("/lorrador/game/activity/search");
                return;
            case 15:
                // Cases 15, 22 and 25 build this identical request for selectPosition 0.
                ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 0).navigation();
                return;
            case 16:
                // Cases 16 and 23 and the default build this identical request for selectPosition
                // 1.
                ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 1).navigation();
                return;
            case 17:
                // Cases 17 and 18 share the route and SoloType true; only isBattleMode differs.
                ARouter.getInstance().build("/lorrador/game/activity/race/create").withBoolean("SoloType", true).withBoolean("isBattleMode", true).navigation();
                return;
            case 18:
                ARouter.getInstance().build("/lorrador/game/activity/race/create").withBoolean("SoloType", true).withBoolean("isBattleMode", false).navigation();
                return;
            case 19:
                // Cases 19 to 21 pass GameType.Ludo as a Serializable extra to the create, list
                // and record screens.
                ARouter.getInstance().build("/lorrador/game/activity/create").withSerializable("selectGameType", GameType.Ludo).navigation();
                return;
            case 20:
                ARouter.getInstance().build("/lorrador/game/activity/list").withSerializable("selectGameType", GameType.Ludo).navigation();
                return;
            case 21:
                ARouter.getInstance().build("/lorrador/game/activity/record").withSerializable("selectGameType", GameType.Ludo).navigation();
                return;
            case 22:
                ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 0).navigation();
                return;
            case 23:
                ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 1).navigation();
                return;
            case 24:
                ArouterNavigator.navigate("/lorrador/game/activity/rank/week/list");
                return;
            case 25:
                ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 0).navigation();
                return;
            default:
                // Example: an action of 26 or -1 lands here.
                ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 1).navigation();
                return;
        }
    }
}
