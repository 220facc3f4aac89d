/*
 * Describes a full banner: a base text, a color defaulting to "#FFFFFF", and per-language texts,
 * with the key "in" stored as inL.
 */
package com.elronor.wego_core.im.bean.fullbanner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullBannerInfo(
    val string: String? = "",
    val color: String? = "#FFFFFF",
    val en: String? = "",
    val es: String? = "",
    val ar: String? = "",
    val pt: String? = "",
    @Json(name = "in")
    val inL: String? = "",
    val fa: String? = "",
    val tr: String? = ""
)
