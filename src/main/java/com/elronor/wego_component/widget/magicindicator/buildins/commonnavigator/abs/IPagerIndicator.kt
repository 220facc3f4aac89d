/*
 * Callbacks through which CommonNavigator gives an indicator the tab positions after each layout,
 * along with the pager's scroll and selection events.
 */
package com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs

import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.model.PositionData

interface IPagerIndicator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPageScrollStateChanged(state: Int)
    fun onPositionDataProvide(dataList: List<PositionData>)
}
