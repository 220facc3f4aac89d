/*
 * Text view whose compound drawables are sized from per-side width and height values instead of
 * always at their intrinsic size. The sizes come from the BoundDrawableTextView styleable in init,
 * or from the setDrawableStart/Top/End/Bottom helpers, and are kept in eight fields, two per side.
 * Both setCompoundDrawables and setCompoundDrawablesRelative set each drawable's bounds from those
 * fields before passing it to the superclass. The helpers store the new size first and then
 * re-pass all four current drawables through the relative setter. As a result, the sizes for every
 * side are applied again on each helper call.
 */
package com.elronor.wego_component.widget.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.qualerix.androidx.widget.DrawableTextView
import com.elronor.wego_component.R

class BoundDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawableTextView(context, attrs, defStyleAttr) {

    /**
     * Pixel size per side. Zero, which is also the value when an attribute is absent, means the
     * intrinsic size is used.
     */
    private var drawableStartWidth = 0
    private var drawableStartHeight = 0
    private var drawableTopWidth = 0
    private var drawableTopHeight = 0
    private var drawableEndWidth = 0
    private var drawableEndHeight = 0
    private var drawableBottomWidth = 0
    private var drawableBottomHeight = 0

    init {
        // When the view is built without attrs, all sizes stay 0 and drawables keep their
        // intrinsic size.
        attrs?.let {
            val array =
                context.obtainStyledAttributes(it, R.styleable.BoundDrawableTextView)
            drawableStartWidth =
                array.getDimensionPixelSize(R.styleable.BoundDrawableTextView_drawableStartWidth, 0)
            drawableStartHeight =
                array.getDimensionPixelSize(
                    R.styleable.BoundDrawableTextView_drawableStartHeight,
                    0
                )
            drawableTopWidth =
                array.getDimensionPixelSize(R.styleable.BoundDrawableTextView_drawableTopWidth, 0)
            drawableTopHeight =
                array.getDimensionPixelSize(R.styleable.BoundDrawableTextView_drawableTopHeight, 0)
            drawableEndWidth =
                array.getDimensionPixelSize(R.styleable.BoundDrawableTextView_drawableEndWidth, 0)
            drawableEndHeight =
                array.getDimensionPixelSize(R.styleable.BoundDrawableTextView_drawableEndHeight, 0)
            drawableBottomWidth =
                array.getDimensionPixelSize(R.styleable.BoundDrawableTextView_drawableBottomWidth, 0)
            drawableBottomHeight =
                array.getDimensionPixelSize(
                    R.styleable.BoundDrawableTextView_drawableBottomHeight,
                    0
                )
            array.recycle()
        }

        // The sizes are only known at this point, after the superclass has set up any XML
        // drawables. Re-setting the current drawables applies the sizes to them.
        setCompoundDrawablesRelative(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            compoundDrawablesRelative[2],
            compoundDrawablesRelative[3]
        )

    }

    // A size of zero or less falls back to the drawable's intrinsic size
    private fun updateDrawableBounds(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        // Width and height fall back independently. For example, drawableStartWidth 24 with height
        // 0 on a 48×48 icon gives bounds 0,0,24,48, so the aspect ratio is not kept.
        start?.setBounds(
            0,
            0,
            if (drawableStartWidth <= 0) start.intrinsicWidth else drawableStartWidth,
            if (drawableStartHeight <= 0) start.intrinsicHeight else drawableStartHeight
        )
        top?.setBounds(
            0,
            0,
            if (drawableTopWidth <= 0) top.intrinsicWidth else drawableTopWidth,
            if (drawableTopHeight <= 0) top.intrinsicHeight else drawableTopHeight
        )
        end?.setBounds(
            0,
            0,
            if (drawableEndWidth <= 0) end.intrinsicWidth else drawableEndWidth,
            if (drawableEndHeight <= 0) end.intrinsicHeight else drawableEndHeight
        )
        bottom?.setBounds(
            0,
            0,
            if (drawableBottomWidth <= 0) bottom.intrinsicWidth else drawableBottomWidth,
            if (drawableBottomHeight <= 0) bottom.intrinsicHeight else drawableBottomHeight
        )
    }

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        // Bounds are set before super so the text view measures and draws with them. Left uses the
        // start sizes and right the end sizes, whatever the layout direction.
        updateDrawableBounds(left, top, right, bottom)
        super.setCompoundDrawables(left, top, right, bottom)
    }

    override fun setCompoundDrawablesRelative(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        updateDrawableBounds(start, top, end, bottom)
        super.setCompoundDrawablesRelative(start, top, end, bottom)
    }

    fun setDrawableBottom(
        drawableBottom: Drawable?,
        drawableBottomWidth: Int,
        drawableBottomHeight: Int
    ) {
        // Passing 0 or a negative value returns this side to its intrinsic size.
        this.drawableBottomWidth = drawableBottomWidth
        this.drawableBottomHeight = drawableBottomHeight
        // Only the bottom slot changes. The other three current drawables are passed back, which
        // also re-applies their stored sizes.
        setCompoundDrawablesRelative(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            compoundDrawablesRelative[2],
            drawableBottom
        )
    }

    /**
     * The size is stored before the setter runs because updateDrawableBounds reads it from the
     * field.
     */
    fun setDrawableEnd(
        drawableEnd: Drawable?,
        drawableEndWidth: Int,
        drawableEndHeight: Int
    ) {
        this.drawableEndWidth = drawableEndWidth
        this.drawableEndHeight = drawableEndHeight
        setCompoundDrawablesRelative(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            drawableEnd,
            compoundDrawablesRelative[3]
        )
    }

    fun setDrawableStart(
        drawableStart: Drawable?,
        drawableStartWidth: Int,
        drawableStartHeight: Int
    ) {
        this.drawableStartWidth = drawableStartWidth
        this.drawableStartHeight = drawableStartHeight
        // The existing top, end and bottom drawables are kept in place and re-sized with their
        // stored values.
        setCompoundDrawablesRelative(
            drawableStart,
            compoundDrawablesRelative[1],
            compoundDrawablesRelative[2],
            compoundDrawablesRelative[3]
        )
    }

    fun setDrawableTop(
        drawableTop: Drawable?,
        drawableTopWidth: Int,
        drawableTopHeight: Int
    ) {
        this.drawableTopWidth = drawableTopWidth
        this.drawableTopHeight = drawableTopHeight
        // Passing null for drawableTop removes the top drawable but keeps the other three.
        setCompoundDrawablesRelative(
            compoundDrawablesRelative[0],
            drawableTop,
            compoundDrawablesRelative[2],
            compoundDrawablesRelative[3]
        )
    }

}
