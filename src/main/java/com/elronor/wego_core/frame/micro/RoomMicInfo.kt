/*
 * Holds one mic seat's state as parsed from JSON by a generated Moshi adapter, with two flags
 * derived from the state codes.
 */
package com.elronor.wego_core.frame.micro

import com.squareup.moshi.JsonClass

/**
 * 麦位状态：position 麦位，posState 1 为锁麦，micState 1 为禁麦，micType 麦位类型
 */
@JsonClass(generateAdapter = true)
data class RoomMicInfo(
    var position: Int = 0,
    var posState: Int = 0,
    var micState: Int = 0,
    var micType: Int = 0
) {
    val isMicLock: Boolean get() = posState == 1

    val isMicMute: Boolean get() = micState == 1
}
