/*
 * Swipe-refresh layout that decides, on each gesture, whether to keep the touch or let its parent
 * intercept it. On down it stores the start point and blocks the parent from intercepting. On
 * move, a mostly vertical drag that reaches the touch slop locks the gesture to this layout. Any
 * other move hands control back to the parent, unless the lock is already set. Up or cancel
 * releases the parent and clears the lock.
 */
package com.elronor.wego_component.widget.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class Vp2SwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : SwipeRefreshLayout(context, attributes) {

    private var startX: Int = 0
    private var startY: Int = 0

    private var mTouchSlop: Int = 0

    /**
     * Stays true from the first qualifying vertical drag until up or cancel, so later sideways
     * movement cannot give the gesture to the parent.
     */
    private var beginScroll: Boolean = false

    init {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    // Keeps vertical drags for the refresh gesture and hands horizontal ones back to the parent
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                beginScroll = false
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                beginScroll = false
            }
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                val dx = x - startX
                val dy = y - startY
                // Example with a slop of 8: dx=2 and dy=12 is vertical and reaches the slop, so it
                // locks. dx=30 and dy=10 is horizontal, so the parent may intercept.
                val conflict = Math.abs(dx) > Math.abs(dy)
                if (!conflict && Math.abs(dy) >= mTouchSlop) {
                    beginScroll = true
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    if (!beginScroll)
                        parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

}
