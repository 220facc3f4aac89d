/*
 * One Moshi-parsed bill entry with gift, coin, game and nickname fields, all nullable; both
 * picture fields carry GiftImage, and the nested details are read from the JSON key detailDTOS.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.GiftImage

/**
 * Generated adapter keeps constructor defaults, so isExpand starts false whenever the payload
 * omits it.
 */
@JsonClass(generateAdapter = true)
data class BillDetail(
    var date: Long? = null,
    var giftId: Long? = null,
    var giftName: String? = null,
    var giftNum: Int? = null,
    @param:GiftImage
    var giftPict: String? = null,
    var showStr: String? = null,
    var goldNum: Double? = null,
    var silverCoinNum: Double? = null,
    var gameName: String? = null,
    var recordTime: Long? = null,
    var srcNick: String? = null,
    var targetNick: String? = null,
    @param:GiftImage
    var pic: String? = null,
    @Json(name = "detailDTOS") var details: List<StarlightDetails>? = null,
    var isExpand: Boolean = false
)
