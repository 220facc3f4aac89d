/*
 * Rewrites VIP icon URLs read from JSON into the fixed-size webp form named above and writes them
 * back unchanged. The VipIconImage qualifier restricts this pair to annotated String values.
 */
package com.elronor.wego_core.moshi.adapter.vip

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.VipIconImage

/**
 * desc：VIP图标强制url后缀为|imageView2/1/w/160/h/64/format/webp" ps:vip图标比例为160*64
 */
class VipIconAdapter {

    @VipIconImage
    @FromJson
    fun fromJson(vipIconImageUrl: String?): String {
        if (vipIconImageUrl.isNullOrEmpty()) {
            return ""
        }
        var newVipIconImageUrl = vipIconImageUrl
        // Only URLs containing the image host string, compared case-insensitively, are changed;
        // all others pass through as they are.
        if (vipIconImageUrl.contains("res.imagehost.example", true)) {
            if (!vipIconImageUrl.contains("?")) {
                newVipIconImageUrl += "?imageslim"
            }
            // The two checks run independently. A URL with ?v=1 but no |imageView2 gains only
            // |imageView2/1/w/160/h/64/format/webp, and a URL that already holds |imageView2 keeps
            // its own size.
            if (!vipIconImageUrl.contains("|imageView2")) {
                newVipIconImageUrl += "|imageView2/1/w/160/h/64/format/webp"
            }
        }
        return newVipIconImageUrl
    }

    @ToJson
    fun toJson(@VipIconImage vipIconImageUrl: String?): String {
        // Null or empty becomes an empty string; any other value is written exactly as stored.
        return if (vipIconImageUrl.isNullOrEmpty()) "" else vipIconImageUrl
    }
}
