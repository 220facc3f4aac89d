package com.qualerix.androidx.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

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

    /**
     * Draws the background shape's border (1dp) in the colour resource [colorRes]: the room's combo
     * price label uses green for game currency and orange for gold.
     */
    fun changeStrikeColor(@ColorRes colorRes: Int) {
        val shape = background?.mutate() as? GradientDrawable ?: GradientDrawable()
        shape.setStroke((resources.displayMetrics.density + 0.5f).toInt(), ContextCompat.getColor(context, colorRes))
        background = shape
    }

    /** Fills the background shape with a gradient of [colors] (the wallet's recharge rows). */
    fun changeGradientColor(colors: IntArray) {
        val shape = background?.mutate() as? GradientDrawable ?: GradientDrawable()
        shape.colors = colors
        background = shape
    }
}
