/*
 * Moshi adapter pair for @UserMedal strings: reading maps null or empty to an empty string and
 * rewrites image-host URLs into a 300x300 webp thumbnail request, while writing returns the string
 * as given, or empty for null.
 */
package com.elronor.wego_core.moshi.adapter.medal

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.UserMedal

/**
 * 主要是用来给勋章图片指定格式加输出
 */
internal class UserMedalAdapter {
    @FromJson
    @UserMedal
    fun fromJson(medalUrl: String?): String {
        if (medalUrl == null || medalUrl.isEmpty()) return ""
        var resultStr = medalUrl
        if (medalUrl.contains("res.imagehost.example", true)) {
            val urlStr = if (!medalUrl.contains("?")) {
                "$medalUrl?imageslim"
            } else {
                medalUrl
            }
            // URLs that already hold "|imageView2" keep their own size, so "m.png" becomes
            // "m.png?imageslim|imageView2/1/w/300/h/300/format/webp" and reading it again leaves
            // it unchanged.
            resultStr = if (!medalUrl.contains("|imageView2")) {
                urlStr + "|imageView2/1/w/300/h/300/format/webp"
            } else {
                urlStr
            }
        }
        return resultStr
    }

    @ToJson
    fun toJson(@UserMedal medalUrl: String?): String {
        return if (medalUrl.isNullOrEmpty()) "" else medalUrl
    }
}
