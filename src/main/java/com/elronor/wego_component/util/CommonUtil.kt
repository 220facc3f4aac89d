package com.elronor.wego_component.util

import android.graphics.drawable.GradientDrawable
import com.blankj.utilcode.util.ColorUtils

/**
 * Colour and shape helpers of the room dialogs: a resource colour, and rectangles with one
 * radius per corner (top left, top right, bottom right, bottom left), filled with one colour or a
 * left-to-right gradient.
 */
object CommonUtil {
    @JvmStatic
    fun getColor(colorRes: Int): Int = ColorUtils.getColor(colorRes)

    @JvmStatic
    fun createDrawable(color: Int, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): GradientDrawable =
        GradientDrawable().apply {
            setColor(color)
            cornerRadii = radii(topLeft, topRight, bottomRight, bottomLeft)
        }

    @JvmStatic
    fun createDrawable(colors: IntArray, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): GradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
            cornerRadii = radii(topLeft, topRight, bottomRight, bottomLeft)
        }

    private fun radii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
        floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}
