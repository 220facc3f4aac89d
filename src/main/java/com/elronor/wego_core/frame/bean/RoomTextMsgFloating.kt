package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.UserAvatar

/**
 * 房间漂浮文本消息
 */
@JsonClass(generateAdapter = true)
data class RoomTextMsgFloating(
        val uid : Long = 0, // 用户id
        val nick : String? = null, // 用户昵称
        @UserAvatar
        val avatar : String? = null,
        val content : String? = null // 内容
)
