/*
 * Supplies the title views and the line indicator for a tab strip driven by
 * CommonNavigatorAdapter. The setters only store style values. getTitleView and getIndicator read
 * those values when the navigator asks for views, so a setter takes effect only for views built
 * after it is called. Each title click passes its index to a delegate instead of switching pages
 * here.
 */
package com.elronor.wego_component.widget.magicindicator.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.R
import com.elronor.wego_component.widget.magicindicator.ScaleTransitionPagerTitleView
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.elronor.wego_framework.constants.GlobalConfig
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.blankj.utilcode.util.SizeUtils

class CommonMagicIndicatorAdapter @JvmOverloads constructor(private val titles: Array<out String?>) :
    CommonNavigatorAdapter() {
    /**
     * Held through WeakReferenceDelegate. While it is null, title clicks are ignored.
     */
    var _delegate: CommonMagicIndicatorAdapterDelegate? by WeakReferenceDelegate()

    private var defaultMargins = 10f // 两边边距
    private var isMarqueeEnable = false

    // 是否有指示器
    private var hasIndicator = true

    // 未选中颜色ID
    private var normalColorId = R.color.color_66333333

    // 选中颜色ID
    private var selectColorId = R.color.color_ff6c47ff

    private var indicatorColorId = R.color.color_ff6c47ff
    /**
     * Holds color values that are already resolved, not resource IDs. When this array is set and
     * not empty, it replaces indicatorColorId.
     */
    private var indicatorColorIds: Array<Int?>? = null
    /**
     * Line width and height are in dp and are converted to pixels in getIndicator.
     */
    private var lineWidth = 27f
    private var lineHeight = 2.5f

    // 最小缩放系数
    private var mMinScale = 0.9f

    // 文字大小
    private var size = 16f

    // 字体样式
    private var mTextStyle: Typeface = Typeface.DEFAULT


    override fun getCount(): Int {
        return titles.size
    }

    /**
     * Builds a new title view on every call from the current style fields. The index must be
     * within titles, and a null title leaves the text empty.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        val scaleTransitionPagerTitleView =
            ScaleTransitionPagerTitleView(context, defaultMargins)
        // The marquee repeats without limit (-1), and the view must be selected for scrolling to
        // start.
        if (isMarqueeEnable) {
            scaleTransitionPagerTitleView.ellipsize = TextUtils.TruncateAt.MARQUEE
            scaleTransitionPagerTitleView.marqueeRepeatLimit = -1
            scaleTransitionPagerTitleView.isSelected = true
        }
        scaleTransitionPagerTitleView.normalColor = ContextCompat.getColor(context, normalColorId)
        scaleTransitionPagerTitleView.selectedColor = ContextCompat.getColor(context, selectColorId)
        scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        scaleTransitionPagerTitleView.typeface = mTextStyle
        scaleTransitionPagerTitleView.minScale = mMinScale
        scaleTransitionPagerTitleView.text = titles[index]
        scaleTransitionPagerTitleView.setOnClickListener {
            _delegate?.commonMagicIndicatorAdapterDelegateOnItemSelected(index)
        }
        return scaleTransitionPagerTitleView
    }

    /**
     * Returns null when the indicator is turned off, so no line is drawn.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        if (!hasIndicator) return null
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = SizeUtils.dp2px(lineHeight).toFloat()
        // The radius is half the height, which fully rounds the line ends. For example, the
        // default 2.5 dp height gives a 1.25 dp radius before conversion to pixels.
        indicator.roundRadius = SizeUtils.dp2px(lineHeight / 2).toFloat()
        indicator.lineWidth = SizeUtils.dp2px(lineWidth).toFloat()

        // Copied into a local so that the null check and the spread below use the same array.
        val indicatorColorIds = this.indicatorColorIds
        if (indicatorColorIds.isNullOrEmpty()) {

            indicator.setColors(ContextCompat.getColor(context, indicatorColorId))
        } else {
            indicator.setColors(*indicatorColorIds)
        }
        // -1 is MATCH_PARENT for both width and height.
        indicator.layoutParams = FrameLayout.LayoutParams(-1, -1)
        return indicator
    }

    /**
     * Resolves each resource ID to a color at once using the app context. A null or empty array
     * returns early and keeps any colors set before.
     */
    fun setIndicatorColorsIds(indicatorColorIds: Array<Int>?) {
        if (indicatorColorIds.isNullOrEmpty()) return
        val colors = arrayOfNulls<Int>(indicatorColorIds.size)
        for ((mI, colorId) in indicatorColorIds.withIndex()) {
            colors[mI] = ContextCompat.getColor(GlobalConfig.appContext, colorId)
        }
        this.indicatorColorIds = colors
        com.qualerix.library_utils.log.LogUtil.d(
            "CommonMagicIndicatorAdapter",
            "indicatorColorIds : $colors"
        )
    }

    fun setHasIndicator(hasIndicator: Boolean) {
        this.hasIndicator = hasIndicator
    }

    /**
     * Used only while no color list has been set through setIndicatorColorsIds.
     */
    fun setIndicatorColorId(indicatorColorId: Int) {
        this.indicatorColorId = indicatorColorId
    }

    fun setItemMargins(defaultMargins: Float) {
        this.defaultMargins = defaultMargins
    }

    fun setLineHeight(lineHeight: Float) {
        this.lineHeight = lineHeight
    }

    fun setLineWidth(lineWidth: Float) {
        this.lineWidth = lineWidth
    }

    fun setMarqueeEnable(isMarqueeEnable: Boolean) {
        this.isMarqueeEnable = isMarqueeEnable
    }

    fun setMinScale(mMinScale: Float) {
        this.mMinScale = mMinScale
    }

    fun setNormalColorId(normalColorId: Int) {
        this.normalColorId = normalColorId
    }

    fun setSelectColorId(selectColorId: Int) {
        this.selectColorId = selectColorId
    }

    fun setSize(size: Float) {
        this.size = size
    }

    fun setTextStyle(textStyle: Typeface) {
        mTextStyle = textStyle
    }
}
