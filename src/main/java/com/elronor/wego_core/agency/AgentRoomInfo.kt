/*
 * A row in the agent details list, carrying room identity, host display fields and, optionally,
 * agency, president and star data. It implements MultiItemEntity so that a multi-type list adapter
 * picks a layout from itemType. Every parameter has a default, so JSON that lacks a key still
 * builds an object.
 */
package com.elronor.wego_core.agency

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.moshi.anno.UserCoverAvatar

@JsonClass(generateAdapter = true)
data class AgentRoomInfo(
    val roomId: Long = 0,
    val uid: Long = 0,
    val type: RoomType = RoomType.VOICE,
    val erbanNo: Long = 0L,
    val nick: String? = "",
    val title: String? = "",
    @UserCoverAvatar val avatar: String? = "",
    val onlineNum: Int = 0,
    val countryIcon: String? = "",
    override var itemType: Int = AGENT_DETAILS_ITEM_NORMAL,
    var agency: Agency? = null,
    var president: President? = null,
    var agencyStars: List<UserAgentStar?>? = null
) : MultiItemEntity {
    /**
     * These are the values for itemType. JSON that omits itemType yields AGENT_DETAILS_ITEM_NORMAL
     * through the constructor default.
     */
    companion object {
        const val AGENT_DETAILS_ITEM_NORMAL = 0
        const val AGENT_DETAILS_ITEM_TOP = 1
        const val AGENT_DETAILS_ITEM_HEADER = 2
    }
}
