/*
 * Holds per-user results of an ended game, read from the JSON field "usersDTOS" and keyed by
 * integer.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorradorGameEndedInfo(@Json(name = "usersDTOS") val users: Map<Int, LorradorUserInfo>? = null)
