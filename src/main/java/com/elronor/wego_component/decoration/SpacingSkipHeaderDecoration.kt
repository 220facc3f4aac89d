/*
 * Sets item spacing in a RecyclerView and leaves the first headerCount positions with no offset.
 * Positions are shifted down by headerCount so the first content item counts as position 0. The
 * layout manager type then picks the rule. Grid and staggered grid share one column-split formula.
 * A linear list gets fixed side padding and vertical gaps.
 */
package com.elronor.wego_component.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Describe: 列表条目之间的边距，跳过顶部条目(适用纵向滑动)
 * 用法：
 * addItemDecoration(SpacingSkipHeaderDecoration(3DP, 3DP, true, 2))
 */
class SpacingSkipHeaderDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean,
    private val headerCount: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val parentPosition = parent.getChildAdapterPosition(view)
        // RecyclerView.NO_POSITION (-1) is below any non-negative headerCount, so an unbound view
        // also returns here with an empty rect.
        if (parentPosition < headerCount) return

        val position = parentPosition - headerCount

        val layoutManager = parent.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so the grid branch must come before the
        // linear one or grids would get linear spacing.
        when (layoutManager) {
            is GridLayoutManager -> {
                // 获取列数
                val spanCount = layoutManager.spanCount
                // 在该条目的列索引
                val spanIndex = position % spanCount

                // The column comes from the position alone, which matches the layout only when
                // every item spans exactly one column.
                getGridItemOffsets(outRect, position, spanIndex, spanCount)
            }
            is StaggeredGridLayoutManager -> {
                // 获取列数
                val spanCount = layoutManager.spanCount
                // 在瀑布流中添加的最终的列（假设有3列，从左至右依次是0,1,2）这个是某个条目最终被分配到的列
                val spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex

                // The staggered column is read from the layout params the manager assigned,
                // because the column cannot be worked out from the position.
                getGridItemOffsets(outRect, position, spanIndex, spanCount)
            }
            is LinearLayoutManager -> {
                // 每个条目自己需要的填充
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing

                // Only the first item gets a top gap and every item gets a bottom gap, so the gap
                // between two items is one verticalSpacing.
                if (includeEdge) { // 如果需要布局边缘
                    if (position == 0) { // 是第一个条目，添加顶部间距
                        outRect.top = verticalSpacing
                    }
                    outRect.bottom = verticalSpacing // 底部一定需要
                } else if (position > 0){ // 不是第一个条目，则添加顶部间距
                    outRect.top = verticalSpacing
                }
            }
        }
    }

    /**
     * 计算每个条目的上下左右需要添加的偏移量
     * @param position 在item在数据列表中的位置
     * @param spanIndex item所在的列索引（下标）
     * @param spanCount 列数
     */
    private fun getGridItemOffsets(
        outRect: Rect,
        position: Int,
        spanIndex: Int,
        spanCount: Int
    ){
        if (includeEdge) {
            //  # col = 3
            // offX = spacing * (3-col) / 3
            // offY = spacing * (col + 1) / 3
            outRect.left = horizontalSpacing * (spanCount - spanIndex) / spanCount
            outRect.right = horizontalSpacing * (spanIndex + 1) / spanCount
            if (position < spanCount) { // 如果是第一行，则需要添加顶部间距
                outRect.top = verticalSpacing
            }
            outRect.bottom = verticalSpacing // 底部一定需要
        } else {
            // =3
            // offX = spacing * col / 3
            // offY = spacing * (3 - 1 - col) / 3
            // col = 0 > offX = 0 * space / 3, offY = 2 * space / 3  0 2
            // col = 1 > offX = 1 * space / 3, offY = 1 * space / 3  1 1
            // col = 2 > offX = 2 * space / 3, offY = 0 * space / 3  2 0
            outRect.left = horizontalSpacing * spanIndex / spanCount
            // Example with spacing 12 and 3 columns: column 0 gets left 0 and right 8, column 1
            // gets 4 and 4, and column 2 gets 8 and 0. Inner gaps total 12 and the edges are 0.
            // Integer division can drop a pixel when the spacing is not divisible by spanCount.
            outRect.right = horizontalSpacing * (spanCount - 1 - spanIndex) / spanCount
            if (position >= spanCount) { // 如果不是第一行，则需要添加顶部间距
                outRect.top = verticalSpacing
            }
        }
    }
}
