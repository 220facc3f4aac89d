package com.elronor.wego_setting.activity.func;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_setting.activity.setting.UserLanguageActivity;
import com.elronor.wego_user.activity.info.UserInfoActivity;
import com.elronor.wego_web.activity.BaseWebViewActivity;
import com.elronor.wego_web.activity.EvaluateResultCallback;
import com.zhpan.bannerview.BannerViewPager;

import gamecore.CoreDownloadTask;
import gamepackage.PackageDownloadTask;
import logging.DebugLog;
import packagesdk.PackageSdkBase;
import sdk.SdkBase;
import tech.sud.mgp.logger.SudLogger;

/**
 * One Runnable serves several screens and tasks. Kind picks the branch, and target must be that
 * branch's type or the cast throws ClassCastException.
 */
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
                    DressUpMallActivity activity = (DressUpMallActivity) target;
                    ViewsKt.setGone(activity._binding.animView);
                    break;
                }
            case 1:
                {
                    // Restarts from the launch route, then closes this screen.
                    UserLanguageActivity activity = (UserLanguageActivity) target;
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    ARouter.getInstance().build("/launch/init/activity").withFlags(268468224).navigation();
                    activity.finish();
                    break;
                }
            case 2:
                {
                    UserInfoActivity activity = (UserInfoActivity) target;
                    ViewsKt.setGone(activity._binding.animView);
                    break;
                }
            case 3:
                {
                    BaseWebViewActivity activity = (BaseWebViewActivity) target;
                    var binding = activity.getBinding();
                    EvaluateResultCallback callback = new EvaluateResultCallback(0);
                    // Calls the page's global onStart() function. The result is handed to the
                    // callback built with kind 0.
                    binding.webView.evaluateJavascript("onStart()", callback);
                    break;
                }
            case 4:
                BannerViewPager.c((BannerViewPager) target);
                break;
            // Kind 5 and the default give the same download-start notice, one for the game package
            // and one for the core. Each logs to both loggers before notifying.
            case 5:
                {
                    PackageDownloadTask task = (PackageDownloadTask) target;
                    DebugLog.log("onDownloadStart", "RealSudGamePackageManager");
                    SudLogger.d(PackageSdkBase.TAG, "onDownloadStart");
                    task.notifyPackageDownloadStart();
                    break;
                }
            // Every kind above 5 treats the target as a CoreDownloadTask.
            default:
                {
                    CoreDownloadTask task = (CoreDownloadTask) target;
                    DebugLog.log("onDownloadStart", "RealSudGameCoreManager");
                    SudLogger.d(SdkBase.TAG, "onDownloadStart");
                    task.notifyCoreDownloadStart();
                    break;
                }
        }
    }
}
