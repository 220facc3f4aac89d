/*
 * Rewrites entrance effect image URLs read from JSON into a 320 by 114 webp form, limited by the
 * VipStaticEntranceEffect qualifier to annotated String values. toJson writes back whatever is
 * stored.
 */
package com.elronor.wego_core.moshi.adapter.vip

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.VipStaticEntranceEffect

class VipStaticEntranceEffectAdapter {

    @VipStaticEntranceEffect
    @FromJson
    fun fromJson(entranceEffectUrl: String?): String {
        if (entranceEffectUrl.isNullOrEmpty()) {
            return ""
        }
        var newEntranceEffectUrl = entranceEffectUrl
        // Only URLs that contain the image host string, ignoring case, are touched. Null or empty
        // input has already returned an empty string above.
        if (entranceEffectUrl.contains("res.imagehost.example", true)) {
            if (!entranceEffectUrl.contains("?")) {
                newEntranceEffectUrl += "?imageslim"
            }
            if (!entranceEffectUrl.contains("|imageView2")) {
                // This is added only when no |imageView2 spec exists. For example, a URL already
                // carrying ?t=2 gains just |imageView2/1/w/320/h/114/format/webp, with no
                // ?imageslim added.
                newEntranceEffectUrl += "|imageView2/1/w/320/h/114/format/webp"
            }
        }
        return newEntranceEffectUrl
    }

    @ToJson
    fun toJson(@VipStaticEntranceEffect entranceEffectUrl: String?): String {
        // Null or empty is written as an empty string, never as JSON null.
        return if (entranceEffectUrl.isNullOrEmpty()) "" else entranceEffectUrl
    }
}
