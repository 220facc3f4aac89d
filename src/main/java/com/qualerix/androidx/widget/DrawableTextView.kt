package com.qualerix.androidx.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view with compound drawables; the base of the sized and styled drawable text views.
 */
open class DrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Fills the background shape with [color]; a background that is not a shape becomes one. */
    fun changeSolidColor(color: Int) {
        val shape = background?.mutate() as? GradientDrawable ?: GradientDrawable()
        shape.setColor(color)
        background = shape
    }

    /** Fills the background shape with a gradient of [colors] (the wallet's recharge rows). */
    fun changeGradientColor(colors: IntArray) {
        val shape = background?.mutate() as? GradientDrawable ?: GradientDrawable()
        shape.colors = colors
        background = shape
    }
}
