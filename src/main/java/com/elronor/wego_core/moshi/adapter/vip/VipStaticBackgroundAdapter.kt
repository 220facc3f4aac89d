/*
 * Rewrites personal data card background URLs read from JSON into a 750 by 436 webp form under the
 * VipStaticBackground qualifier. Writing returns the stored string, with null or empty written as
 * an empty string.
 */
package com.elronor.wego_core.moshi.adapter.vip

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.VipStaticBackground

class VipStaticBackgroundAdapter {

    @VipStaticBackground
    @FromJson
    fun fromJson(personalDataCardUrl: String?): String {
        if (personalDataCardUrl.isNullOrEmpty()) {
            return ""
        }
        var newPersonalDataCardUrl = personalDataCardUrl
        // The host match is case-insensitive, and URLs from any other host are returned unchanged.
        if (personalDataCardUrl.contains("res.imagehost.example", true)) {
            if (!personalDataCardUrl.contains("?")) {
                newPersonalDataCardUrl += "?imageslim"
            }
            // Skipped when |imageView2 is already present, so an existing processing spec is kept.
            // For example, a bare host URL becomes
            // …?imageslim|imageView2/1/w/750/h/436/format/webp, while …?a=1|imageView2/2/w/100
            // stays as it is.
            if (!personalDataCardUrl.contains("|imageView2")) {
                newPersonalDataCardUrl += "|imageView2/1/w/750/h/436/format/webp"
            }
        }
        return newPersonalDataCardUrl
    }

    @ToJson
    fun toJson(@VipStaticBackground personalDataCardUrl: String?): String {
        return if (personalDataCardUrl.isNullOrEmpty()) "" else personalDataCardUrl
    }
}
