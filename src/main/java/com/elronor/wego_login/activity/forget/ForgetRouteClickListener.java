/*
 * Sends a click to one of many screens across the app, chosen by an int type fixed at
 * construction. Most cases navigate by ARouter path, either through ArouterNavigator.navigate or
 * by building a route with a single extra (selectPosition, webUrl or billType). Cases 6 and 7 pass
 * the clicked view to static helpers, case 8 toggles the view's selected flag, and case 17
 * navigates nowhere. Any value not listed, whether above 19 or negative, falls to the default
 * branch and opens the mall entry route.
 */
package com.elronor.wego_login.activity.forget;

import android.view.View;

import app.clicklisteners.ArouterNavigator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elronor.wego_login.activity.login.PhoneNumberLoginActivity;
import com.elronor.wego_main.adapter.HomeLivePagerAdapter;
import com.elronor.wego_netease.fragment.RecentListFragment;
import com.elronor.wego_netease.uikit.session.viewholder.normal.MsgViewHolderGoodsGive;
import com.elronor.wego_setting.activity.setting.DeleteAccountActivity;
import com.elronor.wego_setting.activity.setting.SettingsActivity;
import com.elronor.wego_wallet.fragment.GamesDetailsFragment;
import com.elronor.wego_web.activity.BaseWebViewActivity;
import com.caltevex.activity.prepare.LorradorGamePrepareActivity;
import com.caltevex.activity.rank.LorradorRankWeekListActivity;
import com.caltevex.fragment.LorradorGameBoxFragment;

import java.util.List;

import kotlin.reflect.KProperty;

public final class ForgetRouteClickListener implements View.OnClickListener {
    // Selects which screen a click opens
    public final int type;

    public ForgetRouteClickListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        KProperty[] kPropertyArr;
        int value;
        switch (this.type) {
            // Cases 0 and 1 both open the verify code route, so on click these two types behave
            // the same.
            case 0:
                value = ForgetPwdActivity.defaultCode;
                ArouterNavigator.navigate("/login/activity/verify/code");
                break;
            case 1:
                value = PhoneNumberLoginActivity.DEFAULT_CODE;
                ArouterNavigator.navigate("/login/activity/verify/code");
                break;
            case 2:
                value = PhoneNumberLoginActivity.DEFAULT_CODE;
                // Case 2 is the only case that opens the forget password route.
                ArouterNavigator.navigate("/login/activity/forget/password");
                break;
            // Cases 3 to 5 open the same ranking route with selectPosition 2, 0 and 1
            // respectively. So type 3 lands on position 2, type 4 on 0 and type 5 on 1.
            case 3:
                kPropertyArr = HomeLivePagerAdapter.delegatedProperties;
                ARouter.getInstance().build("/user/activity/ranking").withInt("selectPosition", 2).navigation();
                break;
            case 4:
                kPropertyArr = HomeLivePagerAdapter.delegatedProperties;
                ARouter.getInstance().build("/user/activity/ranking").withInt("selectPosition", 0).navigation();
                break;
            case 5:
                kPropertyArr = HomeLivePagerAdapter.delegatedProperties;
                ARouter.getInstance().build("/user/activity/ranking").withInt("selectPosition", 1).navigation();
                break;
            case 6:
                // Cases 6 and 7 hand the clicked view to static helpers instead of routing here,
                // so they depend on the view argument being present.
                RecentListFragment.openContacts(view);
                break;
            case 7:
                MsgViewHolderGoodsGive.openBackpack(view);
                break;
            case 8:
                value = DeleteAccountActivity.defaultResult;
                // Case 8 flips the selected state on each click, from unselected to selected and
                // back, and opens nothing.
                view.setSelected(!view.isSelected());
                break;
            case 9:
                value = DeleteAccountActivity.defaultResult;
                // Cases 9, 13 and 14 all open the common web view route with a fixed webUrl extra;
                // only that extra differs between them.
                ARouter.getInstance().build("/webView/activity/common").withString("webUrl", "https://beta.portal.example/front/agreement/deletion.html").navigation();
                break;
            case 10:
                value = SettingsActivity.DEFAULT_VALUE;
                // Cases 10, 11, 12 and 15 open settings-area routes by path with no extras.
                ArouterNavigator.navigate("/user/activity/account/security");
                break;
            case 11:
                value = SettingsActivity.DEFAULT_VALUE;
                ArouterNavigator.navigate("/settings/activity/language");
                break;
            case 12:
                value = SettingsActivity.DEFAULT_VALUE;
                ArouterNavigator.navigate("/settings/activity/about");
                break;
            case 13:
                value = SettingsActivity.DEFAULT_VALUE;
                ARouter.getInstance().build("/webView/activity/common").withString("webUrl", "https://res.streamhub.example/front/agreement/private.html").navigation();
                break;
            case 14:
                value = SettingsActivity.DEFAULT_VALUE;
                ARouter.getInstance().build("/webView/activity/common").withString("webUrl", "https://res.streamhub.example/front/agreement/agreement.html").navigation();
                break;
            case 15:
                value = SettingsActivity.DEFAULT_VALUE;
                ArouterNavigator.navigate("/settings/activity/delete/account");
                break;
            case 16:
                value = GamesDetailsFragment.DEFAULT_INDEX;
                // The wallet bill route receives billType recordCoinTypeDiamond as a string extra.
                ARouter.getInstance().build("/wallet/activity/wallet/bill").withString("billType", "recordCoinTypeDiamond").navigation();
                break;
            case 17:
                // Case 17 only reads BaseWebViewActivity.schemes into a local, so this type gives
                // a click no visible effect from this method.
                List list = BaseWebViewActivity.schemes;
                break;
            case 18:
                value = LorradorGamePrepareActivity.requestIndex;
                // Cases 18 and 19 open the recent chats and hall of fame routes by path with no
                // extras.
                ArouterNavigator.navigate("/netease/activity/recent/chats");
                break;
            case 19:
                value = LorradorRankWeekListActivity.DEFAULT_FLAG;
                ArouterNavigator.navigate("/lorrador/game/activity/hall/of/fame");
                break;
            default:
                // The default branch catches 20 and every other unlisted value and opens the mall
                // entry route.
                value = LorradorGameBoxFragment.defaultIndex;
                ArouterNavigator.navigate("/settings/activity/mall/entry");
                break;
        }
    }
}
