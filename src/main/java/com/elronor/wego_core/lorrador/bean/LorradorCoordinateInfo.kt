/*
 * Pairs a user id with that user's position; Moshi generates its adapter.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorradorCoordinateInfo(
    val uid: String,
    val position: LorradorPositionInfo
)
