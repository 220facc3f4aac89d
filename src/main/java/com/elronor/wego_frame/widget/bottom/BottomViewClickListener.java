/*
 * One click listener class serves several AudioBottomView buttons, and the mode picks which tap
 * method runs: 0 mic, 1 speaker, 2 invite, 3 more, 4 gift, and any other value share.
 */
package com.elronor.wego_frame.widget.bottom;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BottomViewClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioBottomView view;

    public BottomViewClickListener(AudioBottomView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Each branch first checks that the view is not null, so building this listener with a
        // null view fails on the first click, not at construction.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                this.view.onMicClick();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                this.view.onSpeakerClick();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                this.view.onInviteClick();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                this.view.onMoreClick();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                this.view.onGiftClick();
                return;
            default:
                // Unlisted modes such as 5 or -1 all end up here and call onShareClick.
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                this.view.onShareClick();
                return;
        }
    }
}
