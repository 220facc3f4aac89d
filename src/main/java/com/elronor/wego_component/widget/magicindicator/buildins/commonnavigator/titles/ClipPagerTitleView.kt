/*
 * A text tab sized to its text plus padding. It reports its text bounds, so wrap-content
 * indicators can follow the text. onEnter and onLeave set how much of the width, and from which
 * side, is painted in the clip colour. onDraw draws the full text first, then clips and draws it
 * again. onSelected and onDeselected do nothing, so the colour depends only on scroll calls.
 */
package com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

/**
 * Text tab drawn twice: in the text colour, and over it in the clip colour across the part the
 * indicator has reached, so the colour change follows the swipe.
 */
class ClipPagerTitleView(context: Context) : View(context), IMeasurablePagerTitleView {
    private var text: String = ""
    private var textColor = 0
    private var clipColor = 0
    private var clipPercent = 0f
    private var leftToRight = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textBounds = Rect()

    init {
        // Defaults to 16sp text and 10dp of side padding.
        paint.textSize = 16 * resources.displayMetrics.scaledDensity
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    fun setText(text: String?) {
        this.text = text ?: ""
        requestLayout()
    }

    fun setTextColor(color: Int) {
        textColor = color
        invalidate()
    }

    fun setClipColor(color: Int) {
        clipColor = color
        invalidate()
    }

    /** The size in pixels. */
    fun setTextSize(size: Float) {
        paint.textSize = size
        requestLayout()
    }

    fun setTextSize(size: Int) = setTextSize(size.toFloat())

    fun setTextBold(bold: Boolean) {
        paint.isFakeBoldText = bold
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // textBounds is filled here and reused by onDraw and the content getters, so they match
        // the text of the last measure.
        paint.getTextBounds(text, 0, text.length, textBounds)
        val width = textBounds.width() + paddingLeft + paddingRight
        // Height comes from the font's ascent and descent rather than the text's bounds, so tabs
        // with different text keep one height.
        val height = (paint.fontMetrics.descent - paint.fontMetrics.ascent).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val x = (width - textBounds.width()) / 2f
        // Font metric top is negative, so subtracting it moves the baseline down to centre the
        // glyphs vertically.
        val y = (height - paint.fontMetrics.bottom - paint.fontMetrics.top) / 2f
        paint.color = textColor
        canvas.drawText(text, x, y, paint)
        canvas.save()
        // A clipPercent of 0.3 on a 200px tab paints 60px in the clip colour, starting from the
        // left or from the right.
        val clipWidth = width * clipPercent
        if (leftToRight) canvas.clipRect(0f, 0f, clipWidth, height.toFloat())
        else canvas.clipRect(width - clipWidth, 0f, width.toFloat(), height.toFloat())
        paint.color = clipColor
        canvas.drawText(text, x, y, paint)
        canvas.restore()
    }

    override fun onSelected(index: Int, totalCount: Int) {}

    override fun onDeselected(index: Int, totalCount: Int) {}

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // With leftToRight true, the leaving tab keeps the clip colour on its right part,
        // shrinking from 100% to 0%, while the entering tab fills from its left.
        this.leftToRight = !leftToRight
        clipPercent = 1.0f - leavePercent
        invalidate()
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        this.leftToRight = leftToRight
        clipPercent = enterPercent
        invalidate()
    }

    /**
     * Centres the measured text inside this view's own position in its parent.
     */
    override fun getContentLeft(): Int = left + (width - textBounds.width()) / 2

    override fun getContentTop(): Int = top + (height - textBounds.height()) / 2

    override fun getContentRight(): Int = getContentLeft() + textBounds.width()

    override fun getContentBottom(): Int = getContentTop() + textBounds.height()
}
