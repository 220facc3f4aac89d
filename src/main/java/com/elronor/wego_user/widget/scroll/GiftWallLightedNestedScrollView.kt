/*
 * Makes this scroll view take vertical nested pre-scrolls for itself until its content reaches the
 * bottom, and only then lets the default nested-scroll handling run.
 */
package com.elronor.wego_user.widget.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class GiftWallLightedNestedScrollView(context: Context, attrs: AttributeSet?): NestedScrollView(context, attrs) {


    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        //未滚动到底部时，由自身优先消费纵向滑动
        if (scrollY != getChildAt(0).measuredHeight - height) {
            scrollBy(0,dy)
            consumed[1] = dy

        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }
}
