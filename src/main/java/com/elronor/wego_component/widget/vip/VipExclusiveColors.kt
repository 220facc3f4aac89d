package com.elronor.wego_component.widget.vip

/**
 * The name colours of each VIP level: the gradient's edge colour and its centre colour. The mic
 * wave of the level takes the edge colour.
 */
enum class VipExclusiveColors(val nickNormalColor: Int, val nickCenterColor: Int) {
    VipNameColor(0xFF333333.toInt(), 0xFF333333.toInt()),
    VipNameColor1(0xFF4CAF50.toInt(), 0xFFB2FF59.toInt()),
    VipNameColor2(0xFF03A9F4.toInt(), 0xFF80D8FF.toInt()),
    VipNameColor3(0xFF3F51B5.toInt(), 0xFF8C9EFF.toInt()),
    VipNameColor4(0xFF9C27B0.toInt(), 0xFFEA80FC.toInt()),
    VipNameColor5(0xFFE91E63.toInt(), 0xFFFF80AB.toInt()),
    VipNameColor6(0xFFFF5722.toInt(), 0xFFFFAB40.toInt()),
    VipNameColor7(0xFFFFC107.toInt(), 0xFFFFFF8D.toInt()),
    VipNameColor8(0xFFD50000.toInt(), 0xFFFFD740.toInt()),
    ;

    val microWaveColor: Int get() = nickNormalColor
}
