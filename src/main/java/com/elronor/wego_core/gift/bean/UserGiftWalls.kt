/*
 * JSON model for a user's gift wall, parsed by Moshi: displayed gifts, received gift types and
 * gifts, and a received-gift count.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGiftWalls(
    val displayGiftVoArrays: List<UserGiftWallsGift>?,
    val receiveGiftTypes: List<GiftType>?,
    val receiveGiftVos: List<UserGiftWallsGift>?,
    val receiveGiftCount: Int,
)
