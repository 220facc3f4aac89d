/*
 * Paints a frame by adding two rounded rectangles to one path: the bounds, and the bounds inset by
 * each side's width. Even-odd fill then colours only the band between them. setColors and
 * setCornerRadius store their values and redraw, and every draw builds a new gradient shader from
 * the current bounds and colours.
 */
package com.elronor.wego_component.image.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * A rounded frame: only the border band is painted (each side in its own width, in pixels), with
 * a left-to-right gradient of the given colours; the inside stays transparent. The room theme list
 * draws it around the selected theme.
 */
class BorderDrawable(
    private val stokeLeft: Int = 0,
    private val stokeRightDp: Int = 0,
    private val stokeTopDp: Int = 0,
    private val stokeBottomDp: Int = 0,
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private var colors = intArrayOf(Color.WHITE, Color.WHITE)
    private var cornerRadius = 0f

    /**
     * LinearGradient needs at least two colours, so a shorter array fails on the next draw.
     */
    fun setColors(colors: IntArray) {
        this.colors = colors
        invalidateSelf()
    }

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius.toFloat()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val outer = RectF(bounds)
        if (outer.isEmpty) return
        val inner = RectF(
            outer.left + stokeLeft, outer.top + stokeTopDp,
            outer.right - stokeRightDp, outer.bottom - stokeBottomDp
        )
        // The inner radius shrinks by the larger of the left and top widths so the inner corner
        // follows the outer one, and it never goes below zero. For example, radius 12 with left 4
        // and top 2 gives 8.
        val innerRadius = (cornerRadius - maxOf(stokeLeft, stokeTopDp)).coerceAtLeast(0f)
        path.reset()
        // Even-odd fill turns the inner rectangle into a hole. With the default winding rule, both
        // same-direction contours would fill and the whole rectangle would be painted.
        path.fillType = Path.FillType.EVEN_ODD
        path.addRoundRect(outer, cornerRadius, cornerRadius, Path.Direction.CW)
        path.addRoundRect(inner, innerRadius, innerRadius, Path.Direction.CW)
        paint.shader = LinearGradient(outer.left, 0f, outer.right, 0f, colors, null, Shader.TileMode.CLAMP)
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
