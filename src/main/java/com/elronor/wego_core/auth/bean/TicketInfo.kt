/*
 * Holds an optional issue_type string and an optional Ticket list, each defaulting to null when
 * not given.
 */
package com.elronor.wego_core.auth.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketInfo(
    @Json(name = "issue_type")
    val issueType: String? = null,
    val tickets: List<Ticket>? = null
)
