/*
 * A recharge entry fixed to the GoldExchangeWCoinsView type, whose exchangeRatio string of the
 * form "a#b" yields both a numeric ratio and a display label.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomRechargeInfoModel(val exchangeRatio: String?) : RechargeInfoModel(
    type = RechargeListType.GoldExchangeWCoinsView.type,
) {

    val goldExchangeWCoinsRatio: Float
        get() {
            val ratios = (exchangeRatio ?: "").split("#")
            // Having no '#' or more than one gives 0f.
            if (ratios.size != 2) {
                return 0f
            }
            // "10#1" gives 1 / 10 = 0.1, and "0#5" gives Infinity; a part that is not a number
            // throws NumberFormatException.
            return ratios[1].toFloat() / ratios[0].toFloat()
        }

    val goldExchangeWCoinsRatioString: String
        get() = (exchangeRatio ?: "").replace("#", " : ")

    companion object {
        const val CUSTOM_EXCHANGE_MAX_VALUE = 10000000
    }
}
