/*
 * Links the AnimView playback on UserInfoActivity with background music. BGMPlayEvent turns music
 * off when the animation starts and back on when it completes or fails. On completion it also runs
 * an ActivityTaskRunnable on the activity's UI thread. Render and destroy use the interface
 * defaults.
 */
package com.elronor.wego_user.activity.info;

import android.app.Activity;

import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.elronor.wego_component.event.BGMPlayEvent;
import com.elronor.wego_component.ext.SimpleAnimViewListener;
import com.elronor.wego_setting.activity.func.ActivityTaskRunnable;

/**
 * 用户信息动画回调
 */
public final class UserInfoAnimListener implements SimpleAnimViewListener {
    public final AnimView animView;
    public final UserInfoActivity activity;
    public UserInfoAnimListener(AnimView animView, UserInfoActivity activity) {
        this.animView = animView;
        this.activity = activity;
    }

    @Override
    public void onFailed(int errorType, String errorMsg) {
        // 恢复背景音乐
        BGMPlayEvent.Companion.sendBGMEnableEvent(true);
        // Music is restored before the toast, so a failed animation does not leave it off. The
        // toast shows the raw error type and message.
        ToastUtils.showToast(animView.getContext(), "errorType: " + errorType + ", errorMsg: " + errorMsg);
    }

    @Override
    public void onVideoComplete() {
        // 通知播放背景音乐
        BGMPlayEvent.Companion.sendBGMEnableEvent(true);

        Activity activity = this.activity;
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise; the 2 is passed through unchanged.
        activity.runOnUiThread(new ActivityTaskRunnable(activity, 2));
    }

    @Override
    public void onVideoDestroy() {
        SimpleAnimViewListener.DefaultImpls.onVideoDestroy(this);
    }

    @Override
    public void onVideoRender(int frameIndex, AnimConfig config) {
        SimpleAnimViewListener.DefaultImpls.onVideoRender(this, frameIndex, config);
    }

    @Override
    public void onVideoStart() {
        // 播放动画时禁用背景音乐
        BGMPlayEvent.Companion.sendBGMEnableEvent(false);
    }
}
