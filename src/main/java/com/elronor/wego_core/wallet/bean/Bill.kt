/*
 * Moshi-parsed bill group pairing an amount and date string with its BillDetail entries.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bill(
    var amount: String? = null,
    var date: String? = null,
    var list: List<BillDetail>? = null
)
