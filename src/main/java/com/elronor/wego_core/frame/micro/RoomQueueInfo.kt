package com.elronor.wego_core.frame.micro

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.im.bean.member.ImChatRoomMember

/**
 * 麦位信息实体类
 */

@JsonClass(generateAdapter = true)
data class RoomQueueInfo(
        @Json(name = "member")
        var chatRoomMember: ImChatRoomMember? = null,
        @Json(name = "mic_info")
        var micInfo: RoomMicInfo
)
