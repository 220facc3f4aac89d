/*
 * Moshi adapter pair for @GiftImage strings: reading maps null or empty to an empty string and
 * rewrites image-host URLs into a 200x200 webp thumbnail request, while writing returns the string
 * as given, or empty for null.
 */
package com.elronor.wego_core.moshi.adapter.gift

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.GiftImage

/**
 * 主要是用来给礼物图片指定格式以及加缩略图输出
 */
internal class GiftImageAdapter {
    @FromJson
    @GiftImage
    fun fromJson(giftImageUrl: String?): String {
        if (giftImageUrl == null || giftImageUrl.isEmpty()) return ""
        var resultStr = giftImageUrl
        if (giftImageUrl.contains("res.imagehost.example", true)) {
            val urlStr = if (!giftImageUrl.contains("?")) {
                "$giftImageUrl?imageslim"
            } else {
                giftImageUrl
            }
            // Because URLs that already hold "|imageView2" are left alone, "g.png" becomes
            // "g.png?imageslim|imageView2/1/w/200/h/200/format/webp" and reading that again
            // changes nothing.
            resultStr = if (!giftImageUrl.contains("|imageView2")) {
                urlStr + "|imageView2/1/w/200/h/200/format/webp"
            } else {
                urlStr
            }
        }
        return resultStr
    }

    @ToJson
    fun toJson(@GiftImage giftImageUrl: String?): String {
        return if (giftImageUrl.isNullOrEmpty()) "" else giftImageUrl
    }
}
