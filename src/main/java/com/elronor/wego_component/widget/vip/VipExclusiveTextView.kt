/*
 * Paints a nickname with a horizontal three-stop gradient for VIP levels 1 to 8, and restores the
 * view's starting shader and text color for any other level. bindUserVipLevel picks the edge and
 * center colors, and updateGradient builds a shader as wide as the view and puts it on the paint.
 * onLayout and setTextColor also call updateGradient, so it runs again whenever the level, the
 * color or the width changes. Focus and selection are always reported as on.
 */
package com.elronor.wego_component.widget.vip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView
import com.qualerix.androidx.widget.EmojiTextView
import com.elronor.wego_component.widget.vip.VipExclusiveColors.*

/**
 * 这个属于会员的View，专门用来处理会员特证的了
 * 会员对应的专属名字
 */
class VipExclusiveTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EmojiTextView(context, attrs) {
    private var normalColor = Color.RED // 正常状态
    private var centerColor = 0 // 中心色
    // Read once at construction. Non-VIP levels restore it, and setTextColor replaces it.
    private var defaultTextColor = currentTextColor
    // The paint's shader at construction, put back when the level is outside 1..8.
    private var defaultPaintShader = paint.shader
    private var vipLevel = 0
    private var linearGradient: LinearGradient? = null

    private fun updateGradient() {
        // The gradient runs from x=0 to the current width with normalColor at both edges and
        // centerColor in the middle. Before the first layout the width is 0, so the gradient stays
        // degenerate until onLayout rebuilds it.
        linearGradient = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            intArrayOf(normalColor, centerColor, normalColor),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )

        when (vipLevel) {
            in 1..8 -> {
                // This calls super to bypass the override below, which would otherwise overwrite
                // normalColor and defaultTextColor with black. Opaque black keeps full alpha, so
                // the shader draws the glyphs at full strength.
                super.setTextColor(0xFF000000.toInt())
                paint.shader = linearGradient
            }
            else -> {
                paint.shader = defaultPaintShader
                super.setTextColor(defaultTextColor)
            }
        }

    }

    // Returns true whatever the real focus is, and isSelected does the same. The two overrides
    // below forward only gains of focus, so TextView never sees focus being lost.
    override fun isFocused(): Boolean = true // 特此标识当不在焦点时，仍然可以绘制

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            super.onWindowFocusChanged(true)
        }
    }

    override fun isSelected(): Boolean = true

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The gradient's end point is the width, so it is rebuilt only when the bounds actually
        // change.
        if (changed) {
            updateGradient()
        }
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // An exception thrown while drawing is printed and the frame is skipped, so it does
            // not propagate.
            super.onDraw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bindUserVipLevel(vipLevel: Int) {
        this.vipLevel = vipLevel
        // Levels outside 1..8 keep the previous colors, but updateGradient then restores the
        // default look anyway. For example, level 3 loads the VipNameColor3 pair and applies the
        // gradient, while level 0 or 9 reinstalls the default shader.
        when (vipLevel) {
            1 -> {
                normalColor = VipNameColor1.nickNormalColor
                centerColor = VipNameColor1.nickCenterColor
            }

            2 -> {
                normalColor = VipNameColor2.nickNormalColor
                centerColor = VipNameColor2.nickCenterColor
            }

            3 -> {
                normalColor = VipNameColor3.nickNormalColor
                centerColor = VipNameColor3.nickCenterColor
            }

            4 -> {
                normalColor = VipNameColor4.nickNormalColor
                centerColor = VipNameColor4.nickCenterColor
            }

            5 -> {
                normalColor = VipNameColor5.nickNormalColor
                centerColor = VipNameColor5.nickCenterColor
            }

            6 -> {
                normalColor = VipNameColor6.nickNormalColor
                centerColor = VipNameColor6.nickCenterColor
            }

            7 -> {
                normalColor = VipNameColor7.nickNormalColor
                centerColor = VipNameColor7.nickCenterColor
            }

            8 -> {
                normalColor = VipNameColor8.nickNormalColor
                centerColor = VipNameColor8.nickCenterColor
            }
        }
        updateGradient()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        text?.run {
            // Non-null text is wrapped in a SpannableString. The return exits setText itself, so
            // the call below runs only for null.
            super.setText(SpannableString(this), type)
            return
        }
        super.setText(text, type)
    }

    override fun setTextColor(color: Int) {
        // The color is stored before updateGradient so the rebuilt gradient uses the new edge
        // color. The final super call leaves the text color at this value even when updateGradient
        // has just set black for a VIP level. The edge color stays until the next bindUserVipLevel
        // with a level from 1 to 8.
        normalColor = color
        defaultTextColor = color
        updateGradient()
        super.setTextColor(color)
    }

}

fun VipExclusiveTextView.bindUserName(vipLevel: Int? = 0, content: String? = "") {
    // A null level becomes 0, which gives the default look, and null content becomes empty. The
    // level is bound before the text is set.
    bindUserVipLevel(vipLevel ?: 0)
    text = content ?: ""
}
