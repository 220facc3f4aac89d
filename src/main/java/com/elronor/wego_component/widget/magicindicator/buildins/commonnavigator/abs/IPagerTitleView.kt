package com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)

    /** [leavePercent] runs from 0 to 1 while the page [index] scrolls away. */
    fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)

    /** [enterPercent] runs from 0 to 1 while the page [index] scrolls in. */
    fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)
}
