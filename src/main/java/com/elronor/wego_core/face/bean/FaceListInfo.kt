/*
 * Moshi's generated adapter parses JSON into a face list with a version and a zip's MD5 and URL,
 * and absent fields keep their defaults.
 */
package com.elronor.wego_core.face.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaceListInfo(
    val faces: List<FaceInfo>? = null,
    val version: Int = 0,
    val zipMd5: String? = null,
    val zipUrl: String? = null
)
