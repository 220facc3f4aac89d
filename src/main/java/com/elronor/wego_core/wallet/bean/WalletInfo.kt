/*
 * Holds a user's wallet balances and flags, and the JsonClass annotation makes Moshi look up
 * WalletInfoJsonAdapter by name to convert it.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletInfo(
        val chargeGoldNum: Double,
        val depositNum: Int,
        val diamondNum: Double,
        var goldNum: Double,
        var silverCoin: Double,
        val isFirstCharge: Boolean,
        val nobleGoldNum: Int,
        val peaNum: Any?,
        val uid: Int,
        val exchangeRatio: String? //兑换钻石的比率
)
