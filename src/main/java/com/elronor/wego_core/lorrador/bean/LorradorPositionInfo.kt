/*
 * Holds a rectangle as x, y, width and height doubles for JSON.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorradorPositionInfo(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
)
