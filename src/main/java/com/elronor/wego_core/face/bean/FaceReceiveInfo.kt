/*
 * Moshi's generated adapter parses JSON recording which user received which face and its result
 * indexes, and absent fields keep their defaults.
 */
package com.elronor.wego_core.face.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaceReceiveInfo (
        var uid: Long = 0,
        var nick: String? = null,
        var faceId: Int = 0,
        var resultIndexes: List<Int> = emptyList()
)
