package com.elronor.wego_component.ext

import android.graphics.Typeface
import com.elronor.wego_component.R
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter

/**
 *
 * @param normalColorId Int  正常颜色
 * @param selectColorId Int  选中 的时候 字体颜色
 * @param indicatorColorId Int  上面小横杠 的颜色
 * @param indicatorColorIds Array<Int>?  上面小横杠 因为有渐变色。 所以对应颜色id 第一个表示 开始色值 第2个 是结束色值。
 * @param textStyle Typeface
 * @param textSize Float
 * @param lineHeight Float 小横杠 的高度
 * @param lineWidth Float 小横杠 的宽度
 * @param itemMargins Float  距离 左右 的间距
 * @return CommonMagicIndicatorAdapter
 */
fun CommonMagicIndicatorAdapter.commonStyle(
    normalColorId: Int = R.color.color_80333333,
    indicatorColorId: Int = R.color.color_ff7b8cfe,
    selectColorId: Int = R.color.color_ff333333,
    textSize: Float = 18f,
    lineHeight: Float = 4f,
    lineWidth: Float = 10f,
    itemMargins: Float = 10f,
    indicatorColorIds: Array<Int>? = null,
    textStyle: Typeface = Typeface.DEFAULT_BOLD
): CommonMagicIndicatorAdapter {
    // This helper always turns the indicator on.
    setHasIndicator(true)

    setLineHeight(lineHeight)
    setLineWidth(lineWidth)

    setNormalColorId(normalColorId)
    setIndicatorColorId(indicatorColorId)
    setIndicatorColorsIds(indicatorColorIds)
    setSelectColorId(selectColorId)

    // The text size is stored in the adapter's size field.
    setSize(textSize)

    setTextStyle(textStyle)
    setItemMargins(itemMargins)

    // Returns the same adapter so calls can be chained after configuration.
    return this
}

/**
 * [commonStyle] for callers that name the text style `typeface` (null keeps the bold default).
 */
@JvmName("commonStyleTypeface")
fun CommonMagicIndicatorAdapter.commonStyle(
    normalColorId: Int = R.color.color_80333333,
    indicatorColorId: Int = R.color.color_ff7b8cfe,
    selectColorId: Int = R.color.color_ff333333,
    textSize: Float = 18f,
    lineHeight: Float = 4f,
    lineWidth: Float = 10f,
    itemMargins: Float = 10f,
    indicatorColorIds: Array<Int>? = null,
    typeface: Typeface?
): CommonMagicIndicatorAdapter = commonStyle(
    normalColorId, indicatorColorId, selectColorId, textSize, lineHeight, lineWidth, itemMargins,
    indicatorColorIds, textStyle = typeface ?: Typeface.DEFAULT_BOLD
)
