/*
 * Scroll listener tied to one MessageView. When a drag starts, it does any pending full re-bind of
 * the list; when scrolling stops with the last item in full view, it hides the view's bottom tip.
 * It reads and clears the pendingRefresh flag that the view shares with its tip click handler.
 */
package com.elronor.wego_frame.widget.channel.view;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_frame.widget.channel.adapter.MessageSpannableAdapter;

public final class MessageViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Fields of this view are read and written directly, so the listener depends on adapter,
     * layoutManager, pendingRefresh and bottomTipView staying accessible.
     */
    public final MessageView messageView;

    public MessageViewScrollListener(MessageView messageView) {
        this.messageView = messageView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        MessageView messageView = this.messageView;
        // refresh all items once when the user starts dragging
        if (messageView.pendingRefresh && newState == 1) {
            messageView.pendingRefresh = false;
            MessageSpannableAdapter adapter = messageView.adapter;
            // Re-binds every item once; with an empty adapter the range is 0 and nothing is
            // re-bound.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
        // hide the "new messages" tip once the last item is fully visible
        if (newState == 0 && messageView.layoutManager.findLastCompletelyVisibleItemPosition() == messageView.adapter.getItemCount() - 1) {
            ViewsKt.setGone(messageView.bottomTipView);
        }
    }
}
