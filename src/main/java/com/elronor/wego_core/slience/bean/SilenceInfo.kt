/*
 * Holds four mute flags for a user, each defaulting to false, so a field missing from the JSON
 * reads as not muted.
 */
package com.elronor.wego_core.slience.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SilenceInfo(
        val all: Boolean = false,      // 全体禁言
        val room: Boolean = false,     // 房间禁言
        val chat: Boolean = false,     // 聊天禁言
        val broadcast: Boolean = false // 广播禁言
)
