/*
 * Ties the full-screen SVGA animation on UserInfoActivity to background music: music is turned off
 * at frame 0 and back on at full progress and on finish, and the view is hidden when playback
 * ends.
 */
package com.elronor.wego_user.activity.info;

import com.elronor.wego_component.event.BGMPlayEvent;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_component.svga.SVGACallbackListener;

import app.databinding2.ActivityUserInfoBinding;

/**
 * 用户信息SVGA回调
 */
public final class UserInfoSvgCallback extends SVGACallbackListener {
    public final UserInfoActivity activity;
    public UserInfoSvgCallback(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFinished() {
        // 播放完成后隐藏
        ActivityUserInfoBinding binding = activity._binding;
        ViewsKt.setGone(binding.fullScreenSvgaImageView);

        // 通知播放背景音乐
        BGMPlayEvent.Companion.sendBGMEnableEvent(true);
    }

    @Override
    public void onStep(int frame, double percentage) {
        // Frame 0 turns music off and returns before the progress test. Music comes back only when
        // percentage equals exactly 1.0, and again in onFinished.
        if (frame == 0) {
            // 停止背景音乐
            BGMPlayEvent.Companion.sendBGMEnableEvent(false);
            return;
        }
        // 检测动画是否完成
        if (percentage == 1.0d) {
            // 开始播放背景音乐
            BGMPlayEvent.Companion.sendBGMEnableEvent(true);
        }
    }
}
