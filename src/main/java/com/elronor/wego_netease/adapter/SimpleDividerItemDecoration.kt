/*
 * Draws the divider drawable over the list, under each attached child, after the children
 * themselves are drawn. Each divider spans the parent's width minus its horizontal padding and an
 * optional extra margin on both sides.
 */
package com.elronor.wego_netease.adapter

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class SimpleDividerItemDecoration(
    private val divider: Drawable,
    private val marginHorizontal: Int = 0,
) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft + marginHorizontal
        val dividerRight = parent.width - parent.paddingRight - marginHorizontal
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // The top edge sits just below the child's bottom margin. No item offsets are
            // reserved, so the divider overlaps whatever is drawn beneath it.
            val dividerTop = child.bottom + layoutParams.bottomMargin
            // The height is the drawable's intrinsic height, so the drawable must define one.
            val dividerBottom = dividerTop + divider.getIntrinsicHeight()
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(c)
        }
    }
}
