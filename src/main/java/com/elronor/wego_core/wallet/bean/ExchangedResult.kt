/*
 * Holds an exchange outcome as three required non-null values.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangedResult(
    val uid: Long,
    val diamondNum: Double,
    val depositNum: Int
)
