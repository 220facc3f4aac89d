/*
 * A NestedScrollView that keeps vertical nested-scroll distance for itself until it reaches its
 * end, then hands pre-scroll to the default handling.
 */
package com.elronor.wego_frame.widget.online

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.widget.NestedScrollView

class RoomOnlineUserNestedScrollView(
    context: Context,
    attrs: AttributeSet?
) : NestedScrollView(context, attrs, 0) {

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val scrollY = this.scrollY
        // This is the largest scrollY: a 1500 px child in a 1000 px view gives 500, so at scrollY
        // 300 a dy of 50 is consumed here.
        val totalHeight = getChildAt(0).measuredHeight - height

        // Scroll this view first until it reaches its bottom, then let the child scroll
        if (scrollY != totalHeight) {
            scrollBy(0, dy)
            consumed[1] = dy
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }
}
