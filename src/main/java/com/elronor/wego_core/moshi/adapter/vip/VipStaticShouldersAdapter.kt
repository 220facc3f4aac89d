/*
 * Rewrites personal homepage shoulder image URLs read from JSON into a 750 by 132 webp form, for
 * String values carrying the VipStaticShoulders qualifier. Writing returns the stored string
 * unchanged, except that null or empty becomes an empty string.
 */
package com.elronor.wego_core.moshi.adapter.vip

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.VipStaticShoulders

class VipStaticShouldersAdapter {

    @VipStaticShoulders
    @FromJson
    fun fromJson(personalHomepageShouldersUrl: String?): String {
        if (personalHomepageShouldersUrl.isNullOrEmpty()) {
            return ""
        }
        var newPersonalHomepageShouldersUrl = personalHomepageShouldersUrl
        // The host check uses ignoreCase, so upper-case host spellings also match. Non-matching
        // URLs keep their original text.
        if (personalHomepageShouldersUrl.contains("res.imagehost.example", true)) {
            if (!personalHomepageShouldersUrl.contains("?")) {
                // The query marker is added only when the URL has no ? yet, so existing parameters
                // are never preceded by a second ?.
                newPersonalHomepageShouldersUrl += "?imageslim"
            }
            if (!personalHomepageShouldersUrl.contains("|imageView2")) {
                // An existing |imageView2 spec wins over the fixed size. A URL with neither part
                // ends with ?imageslim|imageView2/1/w/750/h/132/format/webp.
                newPersonalHomepageShouldersUrl += "|imageView2/1/w/750/h/132/format/webp"
            }
        }
        return newPersonalHomepageShouldersUrl
    }

    @ToJson
    fun toJson(@VipStaticShoulders personalHomepageShouldersUrl: String?): String {
        return if (personalHomepageShouldersUrl.isNullOrEmpty()) "" else personalHomepageShouldersUrl
    }
}
