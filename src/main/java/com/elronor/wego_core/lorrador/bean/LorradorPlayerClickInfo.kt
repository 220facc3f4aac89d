/*
 * Holds a single player uid, serialized through its generated Moshi adapter.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorradorPlayerClickInfo(
    val uid: Long,
)
