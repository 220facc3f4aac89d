/*
 * Room type identifiers, each paired with a fixed integer value.
 */
package com.elronor.wego_core.frame.bean

/**
 * 房间类型
 */
enum class RoomType(val value: Int) {
    VOICE(3)
}
