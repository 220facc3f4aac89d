/*
 * Holds nine nullable exchange figures and texts, each defaulting to null so any may be absent
 * from the JSON.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonClass

/**
 * Makes Moshi use the generated ExchangeCoinModelJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ExchangeCoinModel(
    var chargeGoldNum: Int? = null,//总共可提现获得蓝钻
    var depositNum: Int? = null,//用户当前金豆数量
    var diamondNum: Int? = null,//用户当前的蓝钻数量
    var drawMsg: String? = null,//对应的文案
    var drawUrl: String? = null,//跳转网址
    var firstRechargeTime: String? = null,//首充时间
    var goldNum: Int? = null,//本次可提现获得蓝钻
    var nobleGoldNum: Int? = null,//贵族返利蓝钻数
    var uid: Int? = null//用户id
)
