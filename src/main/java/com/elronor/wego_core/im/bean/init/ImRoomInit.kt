/*
 * Holds the room state decoded from JSON: room user, room info, member, required queue entries and
 * optional RTC info, which defaults to null when its key is absent.
 */
package com.elronor.wego_core.im.bean.init

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.im.bean.member.ImChatRoomMember

@JsonClass(generateAdapter = true)
data class ImRoomInit(
        @Json(name = "room_user")
        val roomUser: ImChatRoomMember?,
        @Json(name = "room_info")
        val roomInfo: RoomInfo?,
        val member: ImChatRoomMember?,
        @Json(name = "queue_list")
        val queueList: List<QueueInfo>,
        val rtcInfo: RtcInfo? = null
)
