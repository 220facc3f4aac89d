/*
 * Pairs a nullable numeric type with a nullable desc, each with a default, for Moshi JSON.
 */
package com.elronor.wego_core.initial

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockReason(
    val type: Int? = -1,
    val desc: String? = ""
)
