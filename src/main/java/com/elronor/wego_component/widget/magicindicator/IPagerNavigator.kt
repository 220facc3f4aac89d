package com.elronor.wego_component.widget.magicindicator

/**
 * What a [MagicIndicator] shows: it hears the pager's scroll events and is attached and detached
 * with the indicator.
 */
interface IPagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPageScrollStateChanged(state: Int)
    fun onAttachToMagicIndicator()
    fun onDetachFromMagicIndicator()
    fun notifyDataSetChanged()
}
