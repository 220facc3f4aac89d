/*
 * Closes the RoomFrameFinishActivity on click; the mode 0 branch and the default branch do the
 * same thing.
 */
package com.elronor.wego_frame.activity;

import android.view.View;

public final class FinishActivityListener implements View.OnClickListener {
    public final int mode;
    public final RoomFrameFinishActivity activity;

    public FinishActivityListener(RoomFrameFinishActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // If the activity is null, this fails with an exception naming this$0 before
                // finish is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
        }
    }
}
