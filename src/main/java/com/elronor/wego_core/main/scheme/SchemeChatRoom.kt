/*
 * Moshi-decoded chat-room target with a required roomUid; type defaults to RoomType.VOICE and
 * roomId to 0.
 */
package com.elronor.wego_core.main.scheme

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomType

@JsonClass(generateAdapter = true)
data class SchemeChatRoom(
    val roomUid: Long,
    val type: RoomType = RoomType.VOICE,
    val roomId: Long? = 0
)
