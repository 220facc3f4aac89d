/*
 * Holds one agency's details from JSON; guildVO, presidentInfoVO and roomInfoVOS map to agency,
 * president and roomList, and joinType falls back to NotJoined.
 */
package com.elronor.wego_core.agency

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgencyDetails(
    @Json(name = "guildVO")
    val agency: Agency? = null,
    @Json(name = "presidentInfoVO")
    val president: President? = null,
    val richStar: UserAgentStar?,
    val charmStar: UserAgentStar?,
    val roomStar: UserAgentStar?,
    @Json(name = "roomInfoVOS")
    val roomList: List<AgentRoomInfo>?,
    val joinType: JoinType? = JoinType.NotJoined
)
