package com.elronor.wego_component.widget.magicindicator

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.elronor.wego_component.widget.magicindicator.buildins.ArgbEvaluatorHolder
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

/**
 * Text tab that shades from [normalColor] to [selectedColor] and grows from [minScale] to full
 * size as its page comes in. [margins] (dp) pads it on both sides.
 */
class ScaleTransitionPagerTitleView(context: Context, margins: Float = 10f) :
    AppCompatTextView(context), IMeasurablePagerTitleView {

    var normalColor = 0
    var selectedColor = 0
    var minScale = 0.75f

    init {
        gravity = Gravity.CENTER
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margins, resources.displayMetrics).toInt()
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        // laid out as wide as the view, the centred text starts on a whole pixel: an odd width no longer cuts its last letter
        setHorizontallyScrolling(false)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor))
        scale(1.0f + (minScale - 1.0f) * leavePercent)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor))
        scale(minScale + (1.0f - minScale) * enterPercent)
    }

    private fun scale(value: Float) {
        scaleX = value
        scaleY = value
    }

    private fun textWidth(): Int = paint.measureText(text.toString()).toInt()

    override fun getContentLeft(): Int = left + width / 2 - textWidth() / 2

    override fun getContentTop(): Int = top + height / 2 - (paint.textSize / 2).toInt()

    override fun getContentRight(): Int = left + width / 2 + textWidth() / 2

    override fun getContentBottom(): Int = top + height / 2 + (paint.textSize / 2).toInt()
}
