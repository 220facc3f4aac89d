/*
 * Top-level holder for a nullable list of bills, which defaults to null.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillRecordV2Get(
    var billList: List<Bill>? = null
)
