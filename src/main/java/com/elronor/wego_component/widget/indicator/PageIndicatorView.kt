/*
 * Draws a centred horizontal row of dot views used as a page indicator. initIndicator builds one
 * dot per page and highlights the starting page. setSelectedPage only swaps the highlighted and
 * plain backgrounds on dots that already exist, so it shows nothing until initIndicator has run.
 * The dot list and the child views are cleared together before each rebuild, which keeps them in
 * step.
 */
package com.elronor.wego_component.widget.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.elronor.wego_component.R
import com.blankj.utilcode.util.SizeUtils

/**
 * 分页指示器View 只有设置了数量和当前页面后才会有效果
 * 1. 使用 [initIndicator] 来设置数量
 * 2. 使用 [setSelectedPage] 来设置当前页码
 * 示例
 *<com.elronor.wego_component.widget.indicator.PageIndicatorView
 *    android:id="@+id/pageIndicatorView"
 *    android:layout_width="30dp"
 *    android:layout_height="10dp" />
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attr, defStyle) {

    private var count: Int = 0
    var dotSize: Int = 6
    var margins: Int = 6
    private var indicatorViews: MutableList<View>? = null

    init {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        // The defaults are in dp and are converted to pixels once, here; a value assigned to
        // dotSize or margins later is used as pixels as it stands.
        dotSize = SizeUtils.dp2px(dotSize.toFloat())
        margins = SizeUtils.dp2px(margins.toFloat())
    }

    fun initIndicator(count: Int, selectedPage: Int = 0) {
        this.count = count
        if (indicatorViews == null) {
            indicatorViews = mutableListOf()
        } else {
            // Clearing the list and the children together stops a repeated call from appending a
            // second row of dots.
            indicatorViews?.clear()
            this.removeAllViews()
        }
        if (context == null) {
            return
        }

        //view 宽度，高度
        val params =
            LayoutParams(dotSize, dotSize).apply {
                setMargins(margins, margins, margins, margins)
            }

        for (i in 0 until count) {
            val view =
                View(context).apply {
                    //指示器正常显示
                    setBackgroundResource(R.drawable.shape_indicator_present_invisible)
                    this.id = generateViewId()
                }
            addView(view, params)
            indicatorViews?.add(view)
        }

        // A selectedPage at or past count highlights no dot, e.g. count 3 with selectedPage 3.
        if ((indicatorViews?.size ?: 0) > selectedPage) {
            indicatorViews?.get(selectedPage)?.apply {
                //指示器高亮显示
                setBackgroundResource(R.drawable.shape_indicator_present_visible)
            }
        }
    }

    fun setSelectedPage(selectedPage: Int) {
        indicatorViews?.apply {
            if (isNotEmpty()) {
                val size = size
                // Every dot is reset, so at most one is highlighted: with 3 dots and page 1, dot 1
                // turns highlighted and dots 0 and 2 plain, while an out-of-range page leaves all
                // dots plain.
                for (i in 0 until size) {
                    if (i == selectedPage) {
                        this[i].setBackgroundResource(R.drawable.shape_indicator_present_visible)
                    } else {
                        this[i].setBackgroundResource(R.drawable.shape_indicator_present_invisible)
                    }
                }
            }
        }
    }
}
