/*
 * Runs on the main looper and, for each message with what 1, takes the next queued BarrageInfo
 * from a BarrageView and shows it in the slot named by arg1 if that slot is free. The view is held
 * weakly, so a pending message does not keep it alive.
 */
package com.elronor.wego_frame.widget.gift.barrage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.elronor.wego_core.frame.bean.barrage.BarrageInfo;

import java.lang.ref.WeakReference;

/**
 * Barrage ui view handler.
 */
public final class BarrageHandler extends Handler {
    public final WeakReference<BarrageView> viewRef;

    public BarrageHandler(@NonNull final BarrageView view) {
        super(Looper.getMainLooper());
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(@NonNull final Message msg) {
        super.handleMessage(msg);
        // Any other what value is ignored.
        if (msg.what == 1) {
            BarrageView view = viewRef.get();
            if ((view != null ? view.getMQueueInfos() : null) != null) {
                int position = msg.arg1;
                // arg1 must be a valid index into getMState(). A busy slot leaves the queue
                // untouched, so the item waits for a later message.
                if (!view.getMState()[position].getState()) {
                    BarrageInfo info = view.getMQueueInfos().poll();
                    if (info != null) {
                        // The slot is marked busy before showing, so a second message for the same
                        // position cannot start another barrage there.
                        view.getMState()[position].setState(true);
                        view.showBarrage(position, info);
                    }
                }
            }
        }
    }
}
