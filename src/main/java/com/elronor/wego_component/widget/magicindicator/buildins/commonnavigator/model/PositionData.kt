package com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.model

/** Where one tab and its content sit inside the navigator. */
class PositionData {
    @JvmField var mLeft = 0
    @JvmField var mTop = 0
    @JvmField var mRight = 0
    @JvmField var mBottom = 0
    @JvmField var mContentLeft = 0
    @JvmField var mContentTop = 0
    @JvmField var mContentRight = 0
    @JvmField var mContentBottom = 0

    fun width() = mRight - mLeft

    fun height() = mBottom - mTop

    fun horizontalCenter() = mLeft + width() / 2
}
