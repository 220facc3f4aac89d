/*
 * Moshi-serializable ranking payload in which both the list and the me entry may be null.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomRankingInfo(
    var list: List<RoomRankingItemInfo>? = null,
    val me: RoomRankingItemInfo? = null,
)
