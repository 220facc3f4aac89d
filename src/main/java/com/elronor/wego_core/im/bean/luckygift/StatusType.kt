/*
 * Maps each display scope to the integer the server uses for it.
 */
package com.elronor.wego_core.im.bean.luckygift

/**
 * 幸运/星光礼物的展示范围，value 为服务端的数值（见 ScreenTypeAdapter）
 */
enum class StatusType(val value: Int) {
    StatusAll(1),
    StatusView(2),
    StatusScreen(3);
}
