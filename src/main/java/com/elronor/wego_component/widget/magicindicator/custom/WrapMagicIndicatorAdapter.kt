/*
 * Supplies a CommonNavigator with one clipped text title per entry of tabList and a pill-shaped
 * WrapLinePagerIndicator behind them. The styling properties are read when the navigator asks for
 * each title or for the indicator, so they must be set before those are built. Subclasses finish
 * the indicator in provider. Title clicks are forwarded by index to the registered
 * OnItemSelectListener.
 */
package com.elronor.wego_component.widget.magicindicator.custom

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.elronor.wego_component.R
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.indicators.WrapLinePagerIndicator
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_framework.ext.WeakReferenceDelegate

abstract class WrapMagicIndicatorAdapter(private val tabList: Array<String>) :
    CommonNavigatorAdapter() {

    /**
     * 标题文字大小
     */
    var fontSize: Int = 14


    /**
     * 修改 选中文字颜色
     */
    @ColorRes
    var selectedColor: Int = R.color.color_ff7b8cfe
    /**
     * Per-tab colour resource ids for the selected text; it is set only through setSelectedColors,
     * and null means every tab uses selectedColor.
     */
    private var selectedColors:List<Int>?=null

    /**
     * 修改 未选中文字颜色
     */
    @ColorRes
    var selectColor: Int = R.color.color_ff333333

    /**
     * 修改指示器颜色
     */
    @ColorRes
    var indicatorColor: Int = R.color.color_337b8cfe


    private var _onItemSelectListener: OnItemSelectListener? by WeakReferenceDelegate()

    fun setOnItemSelectListener( onItemSelectListener: OnItemSelectListener?){
        this._onItemSelectListener=onItemSelectListener
    }

    var navigatorHeight = Dimens.dp2px(36f).toFloat()

    var fontBold = false

    override fun getCount(): Int {
        return tabList.size
    }

    override fun getTitleWeight(context: Context, index: Int): Float {
        return 1.0f
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return WrapLinePagerIndicator(context).apply {
            // Line height equals navigatorHeight and the radius is half of it, which gives a pill.
            // Mode 2 keeps the width at mLineWidth, and because there is a single colour,
            // onPageScrolled always picks that colour.
            setLineHeight(navigatorHeight)
            setMode(2)
            setRoundRadius(navigatorHeight / 2)
            colors = listOf(ContextCompat.getColor(context, indicatorColor))
            // Runs after the defaults above, so a subclass can override any of them.
            provider(this)
        }
    }


    abstract fun provider(indicator: WrapLinePagerIndicator)

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ClipPagerTitleView(context).apply {
            setText(tabList[index])
            setTextColor(ContextCompat.getColor(context, selectColor))
            // Uses the per-index entry when the list reaches this index and otherwise falls back
            // to selectedColor; both are resolved as colour resources.
            setClipColor(ContextCompat.getColor(context, selectedColors?.takeIf { it.size > index }?.get(index) ?: selectedColor))
            setTextSize(fontSize)
            setTextBold(fontBold)
            setOnClickListener { _onItemSelectListener?.onItemSelect(index) }
        }
    }


    fun setSelectedColors(colors: List<Int>) {
        // A list whose size differs from the tab count is ignored without error, and the earlier
        // value is kept.
        if (colors.size == tabList.size) {
            this.selectedColors=colors
        }
    }
}
