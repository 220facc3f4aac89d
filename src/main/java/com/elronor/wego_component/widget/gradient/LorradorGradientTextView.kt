/*
 * Paints its text with a linear gradient shader on the text paint, running from a start color to
 * an end color, optionally through a center color, either horizontally or vertically. Colors and
 * direction come from XML attributes at construction or from setGradientColor at runtime. Both
 * paths feed updateGradient, which builds the shader from the current width or height. The shader
 * is rebuilt in onLayout whenever the bounds change, so it always spans the laid-out size.
 */
package com.elronor.wego_component.widget.gradient

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.elronor.wego_component.R

open class LorradorGradientTextView : AppCompatTextView {
    private var _linearGradient: LinearGradient? = null
    /**
     * These defaults match the fallbacks the constructor passes to the attribute reads.
     */
    private var _startColor: Int = -0xcccccd
    /**
     * The value 0 means "no center stop", so a center color whose int is 0 (fully transparent
     * black) can never be used as a real stop.
     */
    private var _centerColor: Int = 0
    private var _endColor: Int = -0xcccccd
    /**
     * 0 gives a horizontal gradient; any other value gives a vertical one.
     */
    private var _oritation: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.LorradorGradientTextView)
            _startColor = ta.getColor(R.styleable.LorradorGradientTextView_gradientStartColor, -0xcccccd)
            _centerColor = ta.getColor(R.styleable.LorradorGradientTextView_gradientCenterColor, 0)
            _endColor = ta.getColor(R.styleable.LorradorGradientTextView_gradientEndColor, -0xcccccd)
            _oritation = ta.getInt(R.styleable.LorradorGradientTextView_gradientOritation, 0)
            ta.recycle()
        }
        // With a shader set, the paint's RGB is replaced by the gradient, but its alpha still
        // applies, so an opaque color keeps the gradient fully visible.
        setTextColor(Color.BLACK)
    }

    /**
     * Positions are null, so the stops are spaced evenly. With three colors over a width of 300,
     * the center color falls at x=150. CLAMP repeats the end colors beyond the range. Before
     * layout, width and height are 0, so the gradient has zero length.
     */
    private fun updateGradient() {
        _linearGradient = if (_centerColor != 0) {
            if (_oritation == 0) {
                LinearGradient(
                    0f, 0f, width.toFloat(), 0f, intArrayOf(
                        _startColor, _centerColor, _endColor
                    ), null, Shader.TileMode.CLAMP
                )
            } else LinearGradient(
                0f, 0f, 0f, height.toFloat(), intArrayOf(
                    _startColor, _centerColor, _endColor
                ), null, Shader.TileMode.CLAMP
            )
        } else {
            if (_oritation == 0) {
                LinearGradient(
                    0f, 0f, width.toFloat(), 0f, intArrayOf(
                        _startColor, _endColor
                    ), null, Shader.TileMode.CLAMP
                )
            } else LinearGradient(
                0f, 0f, 0f, height.toFloat(), intArrayOf(
                    _startColor, _endColor
                ), null, Shader.TileMode.CLAMP
            )
        }
    }

    /**
     * The shader is rebuilt only when the bounds actually changed, because its coordinates depend
     * on the size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            updateGradient()
            paint.shader = _linearGradient
        }
    }

    /**
     * Takes color resource ids, not color ints. A centerColorRes of 0 drops the center stop. If
     * this is called before layout, the zero-length shader built here is replaced by the one built
     * in onLayout.
     */
    open fun setGradientColor(startColorRes: Int, centerColorRes: Int, endColorRes: Int, horizontal: Boolean = true) {
        _startColor = ContextCompat.getColor(context, startColorRes)
        _centerColor = if (centerColorRes != 0) {
            ContextCompat.getColor(context, centerColorRes)
        } else 0
        _endColor = ContextCompat.getColor(context, endColorRes)
        _oritation = if (horizontal) 0 else 1
        updateGradient()
        paint.shader = _linearGradient
        this.postInvalidate()
    }


}
