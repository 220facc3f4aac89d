package com.caltevex.widget.msg

import androidx.recyclerview.widget.RecyclerView
import com.elronor.wego_component.ext.setGone

/**
 * Scroll listener of [LorradorGameMessageView]: keeps the last scroll deltas on the view and, once
 * the list comes to rest with its last item fully shown, clears the unread flag and hides the
 * "new messages" tip.
 */
class GameMessageScrollListener(private val messageView: LorradorGameMessageView) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        messageView.scrollDeltaX = dx
        messageView.scrollDeltaY = dy
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
            messageView.layoutManager.findLastCompletelyVisibleItemPosition() == messageView.adapter.itemCount - 1
        ) {
            messageView.hasUnreadMessages = false
            messageView.newMessageTip.setGone()
        }
    }
}
