/*
 * Handles the two buttons of the red-packet dialog. Code 0 closes RoomRedPacketDialogFragment, and
 * any other code opens the red-packet rules dialog on top of it.
 */
package com.elronor.wego_frame.dialog.redpacket;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class RedPacketDialogClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                RoomRedPacketRuleDialogFragment roomRedPacketRuleDialogFragment = new RoomRedPacketRuleDialogFragment();
                FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // Shown through the child fragment manager, which ties the rules dialog to this
                // fragment, under a fixed tag.
                roomRedPacketRuleDialogFragment.show(childFragmentManager, "RoomRedPacketRuleDialogFragment");
                break;
        }
    }

    /**
     * 0 closes the dialog; every other value opens the rules.
     */
    private final int action;
    private final RoomRedPacketDialogFragment fragment;

    public RedPacketDialogClickListener(RoomRedPacketDialogFragment fragment, int action) {

        this.action = action;
        this.fragment = fragment;
    }
}
