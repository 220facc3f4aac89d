/*
 * Rewrites image URLs carrying the ImageOnly2Webp qualifier when they are read from JSON, and
 * writes them back as stored. Null or empty input becomes an empty string in both directions.
 */
package com.elronor.wego_core.moshi.adapter.vip

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.ImageOnly2Webp

class ImageOnly2WebpAdapter {

    @ImageOnly2Webp
    @FromJson
    fun fromJson(vipIconImageUrl: String?): String {
        if (vipIconImageUrl.isNullOrEmpty()) {
            return ""
        }
        var newVipIconImageUrl = vipIconImageUrl
        // The host match ignores case, and the ? check decides whether ?imageslim is added. For
        // example, a URL with no query ends up with ?imageslim|imageView2/1/format/webp.
        if (vipIconImageUrl.contains("res.imagehost.example", true)) {
            if (!vipIconImageUrl.contains("?")) {
                newVipIconImageUrl += "?imageslim"
            }
            // This suffix is added whatever the URL already holds, unlike the size-specific VIP
            // adapters, which skip it when |imageView2 is present.
            newVipIconImageUrl += "|imageView2/1/format/webp"
        }
        return newVipIconImageUrl
    }

    @ToJson
    fun toJson(@ImageOnly2Webp imageUrl: String?): String {
        // Because toJson returns the stored string, a value read through fromJson keeps its added
        // suffix when it is written back.
        return if (imageUrl.isNullOrEmpty()) "" else imageUrl
    }
}
