package com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs

/** A title that tells where its content (the text) sits, for indicators that wrap the content. */
interface IMeasurablePagerTitleView : IPagerTitleView {
    fun getContentLeft(): Int
    fun getContentTop(): Int
    fun getContentRight(): Int
    fun getContentBottom(): Int
}
