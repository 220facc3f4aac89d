/*
 * Carries the honour and VIP member lists; either list may be null.
 */
package com.elronor.wego_core.im.bean.member

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImOnlineMembers(
    val honourMemberList: List<ImChatRoomMember>?,
    val vipMemberList: List<ImChatRoomMember>?
)
