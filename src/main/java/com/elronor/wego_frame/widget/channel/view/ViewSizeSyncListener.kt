/*
 * Acts as a one-shot global-layout listener that copies an anchor view's height onto an owner laid
 * out in a ConstraintLayout. It removes itself on its first callback whether or not the size
 * changed. Kind 0 casts the owner to MessageChannelView and caches the size in lastWidth and
 * lastHeight. Any other kind caches it in the fields of a LorradorGameMessageView. Layout params
 * are reassigned only when the cached width or height differs.
 */
package com.elronor.wego_frame.widget.channel.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualerix.library_utils.log.LogUtil
import com.caltevex.widget.msg.LorradorGameMessageView

/**
 * view同步
 */
class ViewSizeSyncListener(private val kind: Int ,private val anchorView: View, private val owner: ViewGroup) : ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        when(kind){
            0 -> {
                val h = owner as MessageChannelView
                // Both dimensions must match to skip. With 300x200 cached and a 300x240 anchor,
                // the cache becomes 300x240 and the owner's height becomes 240; width is compared
                // but never applied.
                if (h.lastWidth == anchorView.width && h.lastHeight == anchorView.height) {
                    LogUtil.d("MessageChannelView","width --> " + anchorView.width +" ; height --> " + anchorView.height)
                    anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    h.lastWidth = anchorView.width
                    h.lastHeight = anchorView.height

                    // Removed before the layout params are assigned, so the relayout that the
                    // assignment causes does not fire this listener again.
                    anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    LogUtil.d("MessageChannelView","notify : width --> " + anchorView.width +" ; height --> " + anchorView.height)

                    (h.layoutParams as ConstraintLayout.LayoutParams).apply { height = h.lastHeight }.let { h.layoutParams = it }
                }
            }
            else -> {
                // For any other kind the owner must be a LorradorGameMessageView. scrollDeltaY
                // stores the anchor width and scrollDeltaX stores its height, which becomes the
                // owner's height.
                val handledving = owner as LorradorGameMessageView
                // Same skip rule as kind 0, using the reused delta fields as the cache.
                if (handledving.scrollDeltaY == anchorView.width && handledving.scrollDeltaX == anchorView.height) {
                    LogUtil.d("MessageChannelView","width --> " + anchorView.width +" ; height --> " + anchorView.height)
                    anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    handledving.scrollDeltaY = anchorView.width
                    handledving.scrollDeltaX = anchorView.height

                    anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    LogUtil.d("MessageChannelView","notify : width --> " + anchorView.width +" ; height --> " + anchorView.height)

                    (handledving.layoutParams as ConstraintLayout.LayoutParams).apply { height = handledving.scrollDeltaX }.let { handledving.layoutParams = it }
                }
            }
        }
    }

}
