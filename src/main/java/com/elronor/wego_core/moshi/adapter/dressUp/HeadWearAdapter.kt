/*
 * Moshi adapter pair for @HeadWear strings: reading maps null or empty to an empty string and
 * rewrites image-host URLs into a 200x200 webp thumbnail request, while writing returns the string
 * as given, or empty for null.
 */
package com.elronor.wego_core.moshi.adapter.dressUp

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.HeadWear

/**
 * 主要是用来给佩戴着头饰的头像指定格式加输出
 */
internal class HeadWearAdapter {
    @FromJson
    @HeadWear
    fun fromJson(headWear: String?): String {
        if (headWear == null || headWear.isEmpty()) return ""
        var resultStr = headWear
        if (headWear.contains("res.imagehost.example", true)) {
            val urlStr = if (!headWear.contains("?")) {
                "$headWear?imageslim"
            } else {
                headWear
            }
            // URLs that already hold "|imageView2" are left alone, so a re-read value stays
            // unchanged: "x.png" becomes "x.png?imageslim|imageView2/1/w/200/h/200/format/webp"
            // once, then stays that way.
            resultStr = if (!headWear.contains("|imageView2")) {
                urlStr + "|imageView2/1/w/200/h/200/format/webp"
            } else {
                urlStr
            }
        }
        return resultStr
    }

    @ToJson
    fun toJson(@HeadWear headWear: String?): String {
        return if (headWear.isNullOrEmpty()) "" else headWear
    }
}
