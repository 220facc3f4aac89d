/*
 * Draws text with a stroked outline behind the gradient fill. It does this by keeping a private
 * AppCompatTextView whose paint uses the STROKE style. That view is given the same attrs, text,
 * measure specs, layout bounds and layout params as this view. onDraw draws it first, so the
 * parent class's gradient text paints over it. Outline color and width come from XML attributes or
 * from the three setters, each of which updates the stroke paint and schedules a redraw.
 */
package com.elronor.wego_component.widget.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.elronor.wego_component.R

/**
 * 外层描边+内部渐进文字
 */

class LorradorStrokeGradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LorradorGradientTextView(context, attrs, defStyleAttr) {

    /**
     * Built from the same attrs, so it picks up the same XML text settings as this view.
     */
    private val outlineTextView: AppCompatTextView by lazy {
        AppCompatTextView(context, attrs).apply {
            textDirection = View.TEXT_DIRECTION_LOCALE
            layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        }
    }
    /**
     * Initializing this property forces the lazy outline view to be created during construction.
     * outlinePaint is the same Paint object the outline view draws with, so changing it changes
     * the outline.
     */
    private var outlinePaint: Paint = outlineTextView.paint.apply { style = Paint.Style.STROKE }
    private var outLineColor: Int = -1
    private var strokeWidth: Float = 0f

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.LorradorStrokeTextView)
            outLineColor = ta.getColor(R.styleable.LorradorStrokeTextView_textOutlineColor, -1)
            strokeWidth = ta.getDimension(R.styleable.LorradorStrokeTextView_textOutlineWidth, 1f)
            outlineTextView.paint.apply {
                color = outLineColor
                strokeWidth = this@LorradorStrokeGradientTextView.strokeWidth
                // Inside apply, `paint` resolves to this view's paint. Copying its size, typeface,
                // flags and alpha makes the stroke glyphs line up with the fill glyphs.
                textSize = paint.textSize
                typeface = paint.typeface
                flags = paint.flags
                alpha = paint.alpha
                style = Paint.Style.STROKE
            }.also { outlinePaint = it }
            // TextView applies its text color to the paint when drawing. Without this, the outline
            // view's default text color would replace outLineColor.
            outlineTextView.setTextColor(outLineColor)
            outlineTextView.gravity = gravity
            ta.recycle()
        }
    }

    /**
     * The outline is drawn first, so the fill covers the inner half of the stroke and only the
     * outer edge shows.
     */
    override fun onDraw(canvas: Canvas) {
        outlineTextView.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Gives the outline view the same size, so its text layout and gravity match.
        // View.draw(canvas) draws at the canvas origin, not offset by left and top.
        outlineTextView.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Copies the current text into the outline view before measuring, so both views lay out
        // the same string.
        if (outlineTextView.text.isNullOrEmpty() || (outlineTextView.text == text).not()) {
            outlineTextView.text = text
            postInvalidate()
        }
        // Uses the same measure specs so the outline view's text layout matches this view's.
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        outlineTextView.layoutParams = params
    }

    /**
     * Takes a color int. setTextOutLineColor takes a color resource id instead.
     */
    fun setOutLineColor(outLineColor: Int) {
        this.outLineColor = outLineColor
        this.outlinePaint.color = outLineColor
        outlineTextView.setTextColor(this.outLineColor)
        postInvalidate()
    }

    fun setTextOutLineColor(@ColorRes colorRes: Int) {
        outLineColor = ContextCompat.getColor(context, colorRes)
        outlinePaint.color = outLineColor
        outlineTextView.setTextColor(outLineColor)
        postInvalidate()
    }

    /**
     * The width is in pixels. TextView does not reset the stroke width on draw, so setting it on
     * the paint is enough.
     */
    fun setTextOutLineWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        this.outlinePaint.strokeWidth = strokeWidth
        postInvalidate()
    }
}
