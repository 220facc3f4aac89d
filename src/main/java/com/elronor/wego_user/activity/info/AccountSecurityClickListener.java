/*
 * Routes taps on the account-security rows of UserAccountSecurityActivity to other screens through
 * ArouterNavigator. The route depends on whether the activity's userInfo has a bound phone.
 * Position 0 is the password row. Every other position is handled as the phone row. While userInfo
 * is still null, a tap does nothing.
 */
package com.elronor.wego_user.activity.info;

import android.view.View;

import app.clicklisteners.ArouterNavigator;

import com.qualerix.library_utils.log.LogUtil;
import com.elronor.wego_core.user.bean.UserInfo;

/**
 * 账号安全点击监听器
 */
public final class AccountSecurityClickListener implements View.OnClickListener {
    /**
     * The screen's userInfo is read on each click, so the listener sees the latest loaded value
     * rather than one captured at construction.
     */
    public final UserAccountSecurityActivity activity;
    public final int position;
    @Override
    public final void onClick(View v) {
        // Only 0 is special; any other value, including negative ones, falls to the default
        // branch.
        int i = position;
        final UserAccountSecurityActivity activity = this.activity;
        switch (i) {
            case 0: {
                // 修改登录密码
                int code = UserAccountSecurityActivity.DEFAULT_CODE;
                UserInfo userInfo = activity.userInfo;
                if (userInfo != null) {
                    // Both branches send a user without a bound phone to /user/activity/phone/bind
                    // first. For example, tapping the password row with no phone opens the bind
                    // screen instead of the modify screen.
                    if (userInfo.isBindPhone()) {
                        // 跳转到修改密码页面
                        ArouterNavigator.navigate("/user/activity/password/modify");
                    } else {
                        // 跳转到绑定手机号页面
                        ArouterNavigator.navigate("/user/activity/phone/bind");
                    }
                }
                return;
            }
            default: {
                // 绑定手机号
                int code = UserAccountSecurityActivity.DEFAULT_CODE;
                LogUtil.d("UserAccountSecurityActivity.kt-->", "initClick -> 107 -> 点击绑定手机号");
                UserInfo userInfo = activity.userInfo;
                if (userInfo != null) {
                    if (userInfo.isBindPhone()) {
                        // 跳转到手机验证页面
                        ArouterNavigator.navigate("/user/activity/phone/verify");
                    } else {
                        // 跳转到绑定手机号页面
                        ArouterNavigator.navigate("/user/activity/phone/bind");
                    }
                }
                return;
            }
        }
    }

    public AccountSecurityClickListener(UserAccountSecurityActivity activity, int i) {
        this.position = i;
        this.activity = activity;
    }
}
