/*
 * Runs one of four UI actions on an activity held as a plain Object, chosen by kind. Each case
 * casts target to its own activity type, so the constructor arguments must match or run throws
 * ClassCastException. Kinds outside 0 to 3 do nothing.
 */
package com.elronor.wego_setting.activity.func;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_setting.activity.setting.UserLanguageActivity;
import com.elronor.wego_user.activity.info.UserInfoActivity;
import com.elronor.wego_web.activity.BaseWebViewActivity;
import com.elronor.wego_web.activity.EvaluateScriptCallback;

public final class ActivityTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ActivityTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // Kind 0 is the one MallAnimListener posts through runOnUiThread when an
                    // animation completes, so this view change happens on the main thread.
                    DressUpMallActivity activity = (DressUpMallActivity) target;
                    ViewsKt.setGone(activity._binding.vapAnimView);
                    break;
                }
            case 1:
                {
                    UserLanguageActivity activity = (UserLanguageActivity) target;
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    ARouter.getInstance().build("/launch/init/activity").withFlags(268468224).navigation();
                    // The activity finishes only after the launch route has been requested with
                    // the task-clearing flags.
                    activity.finish();
                    break;
                }
            case 2:
                {
                    UserInfoActivity activity = (UserInfoActivity) target;
                    ViewsKt.setGone(activity._binding.fullScreenVapImageView);
                    break;
                }
            case 3:
                {
                    BaseWebViewActivity activity = (BaseWebViewActivity) target;
                    var binding = activity.getBinding();
                    EvaluateScriptCallback callback = new EvaluateScriptCallback(0);
                    // Calls the page's global onStart function; evaluateJavascript runs
                    // asynchronously and passes the result string to callback.
                    binding.webView.evaluateJavascript("onStart()", callback);
                    break;
                }
        }
    }
}
