package com.elronor.wego_frame.widget.bottom;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class for every bottom button. Mode 0 is mic, 1 speaker, 2 invite, 3 more, 4 gift.
 */
public final class BottomViewClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioBottomView view;

    public BottomViewClickListener(AudioBottomView audioBottomView, int i) {
        this.mode = i;
        this.view = audioBottomView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        BaseBottomView baseBottomView = this.view;
        switch (i) {
            case 0:
                int i2 = AudioBottomView.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(baseBottomView, "this$0");
                baseBottomView.onMicClick();
                return;
            case 1:
                int i3 = AudioBottomView.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(baseBottomView, "this$0");
                baseBottomView.onSpeakerClick();
                return;
            case 2:
                int i4 = AudioBottomView.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(baseBottomView, "this$0");
                baseBottomView.onInviteClick();
                return;
            case 3:
                int i5 = AudioBottomView.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(baseBottomView, "this$0");
                baseBottomView.onMoreClick();
                return;
            case 4:
                int i6 = AudioBottomView.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(baseBottomView, "this$0");
                baseBottomView.onGiftClick();
                return;
            default:
                // Any other mode value falls through to share, so a wrong mode triggers share
                // instead of failing.
                int i7 = AudioBottomView.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(baseBottomView, "this$0");
                baseBottomView.onShareClick();
                return;
        }
    }
}
