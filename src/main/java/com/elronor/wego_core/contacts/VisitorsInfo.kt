/*
 * Holds visitor totals and an optional visitor list for JSON.
 */
package com.elronor.wego_core.contacts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitorsInfo(
    val total: Int,
    val totalDay:Int,
    val list: List<Visitor>?
)
