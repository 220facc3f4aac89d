package com.elronor.wego_frame.dialog.redpacket;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for RoomRedPacketDialogFragment. Action 0 closes the dialog, and any other value
 * opens the rules dialog on top of it.
 */
public final class RedPacketDialogClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int i = RoomRedPacketDialogFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RoomRedPacketDialogFragment roomRedPacketDialogFragment = this$0;
                roomRedPacketDialogFragment.dismiss();
                break;
            default:
                int i2 = RoomRedPacketDialogFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RoomRedPacketDialogFragment roomRedPacketDialogFragment2 = this$0;
                RoomRedPacketRuleDialogFragment roomRedPacketRuleDialogFragment = new RoomRedPacketRuleDialogFragment();
                FragmentManager childFragmentManager = roomRedPacketDialogFragment2.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // The rules dialog is shown through the child fragment manager, so it belongs to
                // this dialog's fragment rather than the activity. The tag identifies it there.
                roomRedPacketRuleDialogFragment.show(childFragmentManager, "RoomRedPacketRuleDialogFragment");
                break;
        }
    }

    private final int action;
    private final RoomRedPacketDialogFragment this$0;

    public RedPacketDialogClickListener(RoomRedPacketDialogFragment this$0, int action) {

        this.action = action;
        this.this$0 = this$0;
    }
}
