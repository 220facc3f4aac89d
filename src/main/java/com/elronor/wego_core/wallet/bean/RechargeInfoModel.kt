/*
 * Describes one recharge product read by a generated Moshi adapter; every parameter has a default,
 * while seqNo and type stay mutable and nullable.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class RechargeInfoModel(
    val chargeProdId: String = "",
    val prodName: String = "",
    val prodDesc: String = "",
    val prodStatus: Int = 0,
    val money: Int = 0,
    val changeGoldRate: Int = 0,
    val giftGoldNum: Int = 0,
    val firstGiftGoldNum: Int = 0,
    val channel: Int = 0,
    var seqNo: Int? = 1,
    var type: Int? = 1
)
