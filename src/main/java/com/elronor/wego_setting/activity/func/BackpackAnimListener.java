/*
 * Links an AnimView's playback events to background music. A BGM-disable event is sent when a
 * video starts, and an enable event is sent when it completes or fails. A failure also shows a
 * toast with the error type and message. On completion, a ButtonClickListener of kind 29 built on
 * the activity runs on the UI thread.
 */
package com.elronor.wego_setting.activity.func;

import app.dispatch.ButtonClickListener;

import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.elronor.wego_component.event.BGMPlayEvent;
import com.elronor.wego_component.ext.SimpleAnimViewListener;

public final class BackpackAnimListener implements SimpleAnimViewListener {

    public final AnimView view;
    public final DressUpBackpackActivity activity;

    public BackpackAnimListener(AnimView view, DressUpBackpackActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onVideoStart() {
        BGMPlayEvent.Companion.sendBGMEnableEvent(false);
    }

    @Override
    public final void onVideoComplete() {
        BGMPlayEvent.Companion.sendBGMEnableEvent(true);
        activity.runOnUiThread(new ButtonClickListener(activity, 29));
    }

    @Override
    public final void onVideoDestroy() {
        // Destroy and render events keep the interface's default handling.
        SimpleAnimViewListener.DefaultImpls.onVideoDestroy(this);
    }

    @Override
    public final void onVideoRender(int i, AnimConfig config) {
        SimpleAnimViewListener.DefaultImpls.onVideoRender(this, i, config);
    }

    @Override
    public final void onFailed(int i, String s) {
        BGMPlayEvent.Companion.sendBGMEnableEvent(true);
        StringBuilder assets = new StringBuilder("errorType: ");
        assets.append(i).append(", errorMsg: ").append(s);
        // view supplies the Context for the toast, so error type 3 with message x shows
        // "errorType: 3, errorMsg: x".
        ToastUtils.showToast(view.getContext(), assets.toString());
    }
}
