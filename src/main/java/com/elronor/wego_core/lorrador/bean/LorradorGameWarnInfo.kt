/*
 * Carries two nullable strings, lookRoomId and ludoGold, each defaulting to an empty string.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorradorGameWarnInfo(
    val lookRoomId: String? = "",
    val ludoGold: String? = ""
)
