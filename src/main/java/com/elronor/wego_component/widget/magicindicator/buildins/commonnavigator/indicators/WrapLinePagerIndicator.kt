/*
 * Draws a rounded bar under a pager's tabs that slides and stretches between tab positions as the
 * pager scrolls. The navigator first hands in per-tab PositionData through onPositionDataProvide.
 * Each onPageScrolled call then blends the current and next tab bounds into mLineRect, may blend
 * the fill colour, and requests a redraw. onDraw only paints what mLineRect holds, so before the
 * first scroll callback the rect is all zeros and nothing visible is drawn.
 */
package com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.elronor.wego_component.widget.magicindicator.FragmentContainerHelper
import com.elronor.wego_component.widget.magicindicator.buildins.ArgbEvaluatorHolder
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.model.PositionData
import com.elronor.wego_core.dimens.Dimens
import kotlin.math.abs

/**
 * 线性指示器
 */
class WrapLinePagerIndicator(context: Context) : View(context),
    IPagerIndicator {
    /**
     * These set how fast the left and right edges follow the scroll offset; with different
     * interpolators the bar stretches mid-swipe instead of sliding rigidly.
     */
    private var mStartInterpolator: Interpolator = LinearInterpolator()
    private var mEndInterpolator: Interpolator = LinearInterpolator()
    private var mYOffset = 0f
    private var mMode = 0
    private var mLineHeight = 0f
    private var mLineWidth = 0f
    private var mXOffset = 0f
    private var mRoundRadius = 0f
    private var mPaint: Paint
    private var mStrokePaint: Paint? = null
    private val mLineRect = RectF()
    private var mLinearGradient: LinearGradient? = null
    /**
     * Set by onPositionDataProvide; onPageScrolled returns at once while it is null or empty.
     */
    private var mPositionDataList: List<PositionData>? = null
    /**
     * Fill colours cycled by page index; a null or empty list leaves mPaint.color unchanged.
     */
    var colors: List<Int>? = null

    /**
     * 绘制渐变矩形背景
     */
    var gradientStartColor = 0
    /**
     * The gradient is used when either value is non-zero, so leaving both at 0 keeps the plain
     * paint colour.
     */
    var gradientEndColor = 0


    fun setMode(mode: Int) {
        // Only the three companion constants are accepted; any other value throws before mMode
        // changes.
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw IllegalArgumentException("mode $mode not supported.")
        }
        mMode = mode
    }

    fun setYOffset(yOffset: Float) {
        mYOffset = yOffset
    }

    fun setRoundRadius(roundRadius: Float) {
        mRoundRadius = roundRadius
    }

    fun setLineHeight(lineHeight: Float) {
        mLineHeight = lineHeight
    }

    fun setLineWidth(lineWidth: Float) {
        mLineWidth = lineWidth
    }

    public override fun onDraw(canvas: Canvas) {
        // The gradient is rebuilt from mLineRect on every draw, so it follows the line as it
        // moves. Once this shader is set, the fill comes from the gradient
        // rather than mPaint.color.
        if (gradientStartColor != 0 || gradientEndColor != 0) {
            mLinearGradient = LinearGradient(
                mLineRect.left,
                mLineRect.top,
                mLineRect.right,
                mLineRect.bottom,
                gradientStartColor,
                gradientEndColor,
                Shader.TileMode.CLAMP
            )
            mPaint.shader = mLinearGradient
        } else {
            mPaint.shader = null
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint)
        mStrokePaint?.let {
            canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, it)
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        if (mPositionDataList.isNullOrEmpty()) {
            return
        }

        colors?.let {
            if (it.isNotEmpty()) {
                // abs and modulo wrap the index: with three colours, position 4 picks index 1 now
                // and index 2 next, mixed by positionOffset.
                val currentColor = it[abs(position) % it.size]
                val nextColor = it[abs(position + 1) % it.size]
                val color = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor)
                mPaint.color = color
            }
        }


        // 计算锚点位置
        val current = FragmentContainerHelper.getImitativePositionData(
            mPositionDataList!!,
            position
        )
        val next = FragmentContainerHelper.getImitativePositionData(
            mPositionDataList!!,
            position + 1
        )
        val leftX: Float
        val nextLeftX: Float
        val rightX: Float
        val nextRightX: Float
        // Each branch gives the bar's edges at the current and next tab; MODE_MATCH_EDGE uses the
        // full tab bounds and MODE_WRAP_CONTENT the content bounds, both inset by mXOffset.
        when (mMode) {
            MODE_MATCH_EDGE -> {
                leftX = current.mLeft + mXOffset
                nextLeftX = next.mLeft + mXOffset
                rightX = current.mRight - mXOffset
                nextRightX = next.mRight - mXOffset
            }
            MODE_WRAP_CONTENT -> {
                leftX = current.mContentLeft + mXOffset
                nextLeftX = next.mContentLeft + mXOffset
                rightX = current.mContentRight - mXOffset
                nextRightX = next.mContentRight - mXOffset
            }
            else -> {
                // Centres a bar of mLineWidth in the tab: a tab at left 100 and width 80 with a 30
                // px line gives edges 125 and 155.
                leftX = current.mLeft + (current.width() - mLineWidth) / 2
                nextLeftX = next.mLeft + (next.width() - mLineWidth) / 2
                rightX = current.mLeft + (current.width() + mLineWidth) / 2
                nextRightX = next.mLeft + (next.width() + mLineWidth) / 2
            }
        }
        // Each edge moves the interpolated fraction of the way to the next tab; linearly at offset
        // 0.5, a left edge of 125 heading to 205 lands at 165.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset)
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset)
        // The bar sits against the bottom of the view, raised by mYOffset, and is mLineHeight
        // tall.
        mLineRect.top = height.toFloat() - mLineHeight - mYOffset
        mLineRect.bottom = height.toFloat() - mYOffset
        invalidate()
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        mPositionDataList = dataList
    }

    companion object {
        private const val MODE_MATCH_EDGE = 0 // 直线宽度 == indicator宽度
        private const val MODE_WRAP_CONTENT = 1 // 直线宽度 == title宽度(content宽度)
        private const val MODE_EXACTLY = 2 // 直线宽度 == mLineWidth
    }

    init {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.style = Paint.Style.FILL
        // Defaults of 3 dp tall and 10 dp wide apply until the setters replace them.
        mLineHeight = Dimens.dp2px(3f).toFloat()
        mLineWidth = Dimens.dp2px(10f).toFloat()
    }

    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
