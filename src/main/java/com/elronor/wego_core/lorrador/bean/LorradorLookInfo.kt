/*
 * Holds one required Long, peopleNum, which has no default.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorradorLookInfo(
    val peopleNum: Long,
)
