/*
 * Moshi adapter pair for @NationalFlag strings: reading maps null or empty to an empty string and
 * sends image-host URLs to a 102x72 webp thumbnail, while writing returns the string as given, or
 * empty for null.
 */
package com.elronor.wego_core.moshi.adapter.flag

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.NationalFlag

/**
 * 主要是用来给国等头像指定格式加输出
 */
internal class NationalFlagAdapter {
    @FromJson
    @NationalFlag
    fun fromJson(avatar: String?): String {
        if (avatar == null || avatar.isEmpty()) return ""
        var resultStr = avatar
        if (avatar.contains("res.imagehost.example", true)) {
            // "?imageslim" is added only to URLs without a query, and an existing query is kept as
            // it is before the size suffix.
            val urlStr = if (!avatar.contains("?")) {
                "$avatar?imageslim"
            } else {
                avatar
            }
            resultStr =
                urlStr + "|imageView2/1/w/102/h/72/format/webp"
        }
        return resultStr
    }

    @ToJson
    fun toJson(@NationalFlag avatar: String?): String {
        return if (avatar.isNullOrEmpty()) "" else avatar
    }
}
