/*
 * Handles clicks in the red-packet creation and rules dialogs. Each click first disables the
 * stored view and posts a ViewEnablingRunnable for it after 500 ms. Code 0 reads the coin total,
 * packet count and random flag from RoomRedPacketDialogFragment and asks its helper's model to
 * create the lucky bag. Other codes dismiss RoomRedPacketRuleDialogFragment.
 */
package com.elronor.wego_frame.dialog.redpacket;

import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_frame.activity.ViewEnablingRunnable;
import com.elronor.wego_frame.helper.CreateRedPacketCallback;
import com.elronor.wego_frame.helper.RoomLuckyRedPacketHelper;

public final class RedPacketRuleClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        switch (action) {

            case 0:
                ViewsKt.disabled(view);
                // The cast ties the code to the fragment type: code 0 needs
                // RoomRedPacketDialogFragment and other codes need
                // RoomRedPacketRuleDialogFragment, otherwise ClassCastException is thrown.
                RoomRedPacketDialogFragment fragment = (RoomRedPacketDialogFragment) dialogFragment;
                RoomLuckyRedPacketHelper helper = fragment.helper;
                String totalGold = fragment.getBinding().coinLayout.getData();
                String bagNum = fragment.getBinding().numberLayout.getData();
                boolean random = fragment.enabled;
                RoomRedPacketDialogFragmentSetOnListener3Notice failureCallback = new RoomRedPacketDialogFragmentSetOnListener3Notice(fragment);
                RoomRedPacketDialogFragmentSetOnListener3Dismiss successCallback = new RoomRedPacketDialogFragmentSetOnListener3Dismiss(fragment);

                // 红包数量和金币总数都已填写时才创建
                if (!bagNum.isEmpty() && !totalGold.isEmpty()) {
                    CreateRedPacketCallback createCallback = new CreateRedPacketCallback(failureCallback, successCallback);
                    helper.luckyBagModel.createRoomLuckyBag(totalGold, bagNum, random, createCallback);
                }
                // Posted on both paths, whether or not a request was sent.
                view.postDelayed(new ViewEnablingRunnable(view, 8), 500);

                break;
            default:
                ViewsKt.disabled(view);
                RoomRedPacketRuleDialogFragment fragment0 = (RoomRedPacketRuleDialogFragment) dialogFragment;
                fragment0.dismiss();
                view.postDelayed(new ViewEnablingRunnable(view, 9), 500);
                break;
        }
    }

    private final int action;
    private final AppCompatDialogFragment dialogFragment;
    private final View view;

    /**
     * The view given here, not the clicked v, is the one disabled and passed to the delayed
     * runnable.
     */
    public RedPacketRuleClickListener(View view, AppCompatDialogFragment fragment, int action) {

        this.action = action;
        this.view = view;
        this.dialogFragment = fragment;
    }
}
