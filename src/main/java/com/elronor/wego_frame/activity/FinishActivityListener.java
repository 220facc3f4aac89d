package com.elronor.wego_frame.activity;

import android.view.View;

/**
 * Click handler that finishes the given activity; both mode values do the same.
 */
public final class FinishActivityListener implements View.OnClickListener {
    public final int mode;
    public final RoomFrameFinishActivity activity;

    public FinishActivityListener(RoomFrameFinishActivity roomFrameFinishActivity, int i) {
        this.mode = i;
        this.activity = roomFrameFinishActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        RoomFrameFinishActivity roomFrameFinishActivity = this.activity;
        // Every mode value, unknown ones included, ends in finish(). The mode only picks a case
        // label.
        switch (i) {
            case 0:
                int i2 = RoomFrameFinishActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomFrameFinishActivity, "this$0");
                roomFrameFinishActivity.finish();
                return;
            default:
                int i3 = RoomFrameFinishActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomFrameFinishActivity, "this$0");
                roomFrameFinishActivity.finish();
                return;
        }
    }
}
