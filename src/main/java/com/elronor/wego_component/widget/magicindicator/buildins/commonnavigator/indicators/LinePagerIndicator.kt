/*
 * Draws one rounded rectangle whose ends and colour are blended between the current tab and the
 * next as the pager scrolls. CommonNavigator provides the tab positions after layout, and until
 * then scroll calls do nothing. mode picks which edges of PositionData the line follows. colors,
 * when set, cycle by page index.
 */
package com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.elronor.wego_component.widget.magicindicator.FragmentContainerHelper
import com.elronor.wego_component.widget.magicindicator.buildins.ArgbEvaluatorHolder
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.model.PositionData
import kotlin.math.abs

/**
 * A line under the selected tab that slides to the next tab with the swipe. Sizes are in pixels.
 */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode = MODE_MATCH_EDGE
    /**
     * Defaults of 3dp and 10dp, turned into pixels. lineWidth is used only when mode is neither
     * edge nor wrap-content.
     */
    var lineHeight = 3 * resources.displayMetrics.density
    var lineWidth = 10 * resources.displayMetrics.density
    var roundRadius = 0f
    /**
     * Inset from each side of the tab or the text in the edge and wrap-content modes: an xOffset
     * of 20px on a 100px tab gives a 60px line.
     */
    var xOffset = 0f
    /**
     * Lifts the line up from the bottom of this view.
     */
    var yOffset = 0f
    /**
     * Null entries are drawn as colour 0.
     */
    private var colors: List<Int?> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val lineRect = RectF()
    private var positionDataList: List<PositionData> = emptyList()

    fun setColors(vararg colors: Int?) {
        this.colors = colors.toList()
    }

    /**
     * lineRect stays empty until the first scroll call, so nothing shows before then.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positionDataList.isEmpty()) return
        if (colors.isNotEmpty()) {
            // Colours repeat by page: with three colours, page 4 takes colors[1] and page 5 takes
            // colors[2]. abs keeps a negative position in range.
            val current = colors[abs(position) % colors.size] ?: 0
            val next = colors[abs(position + 1) % colors.size] ?: 0
            // At offset 0.5 between 0xFF000000 and 0xFFFFFFFF each channel lands halfway, which
            // gives 0xFF7F7F7F.
            paint.color = ArgbEvaluatorHolder.eval(positionOffset, current, next)
        }
        val current = FragmentContainerHelper.getImitativePositionData(positionDataList, position)
        val next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1)
        val left: Float
        val nextLeft: Float
        val right: Float
        val nextRight: Float
        when (mode) {
            MODE_MATCH_EDGE -> {
                left = current.mLeft + xOffset; nextLeft = next.mLeft + xOffset
                right = current.mRight - xOffset; nextRight = next.mRight - xOffset
            }
            MODE_WRAP_CONTENT -> {
                left = current.mContentLeft + xOffset; nextLeft = next.mContentLeft + xOffset
                right = current.mContentRight - xOffset; nextRight = next.mContentRight - xOffset
            }
            else -> {
                // Centres a line lineWidth wide: a tab from 100 to 200 with a lineWidth of 30
                // gives left 135 and right 165.
                left = current.mLeft + (current.width() - lineWidth) / 2
                nextLeft = next.mLeft + (next.width() - lineWidth) / 2
                right = current.mLeft + (current.width() + lineWidth) / 2
                nextRight = next.mLeft + (next.width() + lineWidth) / 2
            }
        }
        // Linear blend: a left edge moving from 100 to 300 at offset 0.25 gives 150.
        lineRect.left = left + (nextLeft - left) * positionOffset
        lineRect.right = right + (nextRight - right) * positionOffset
        // Uses this view's height, so the line sits yOffset above its bottom.
        lineRect.top = height - lineHeight - yOffset
        lineRect.bottom = height - yOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positionDataList = dataList
    }

    companion object {
        /** The line spans the whole tab. */
        const val MODE_MATCH_EDGE = 0
        /** The line spans the title's text. */
        const val MODE_WRAP_CONTENT = 1
        /** The line is lineWidth wide, centred under the tab. */
        const val MODE_EXACTLY = 2
    }
}
