/*
 * Describes one gift-wall entry read from JSON. The received count comes from the key
 * "reciveCount", and totalCount may be null, defaulting to 0.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.GiftImage

@JsonClass(generateAdapter = true)
data class GiftWallModel(
    val giftId :Long,
    @Json(name = "reciveCount")
    val receiveCount: Int,
    val giftName:String,
    @GiftImage val picUrl :String,
    val giftGold:Int,
    val totalCount:Int? =0)
