/*
 * Formats level image URLs: reading a @LevelImage string maps null or empty to an empty string and
 * sends image-host URLs to a 108x54 webp thumbnail, writing returns the string as given, and the
 * companion transform applies the same rewrite outside JSON parsing.
 */
package com.elronor.wego_core.moshi.adapter.level

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.LevelImage

/**
 * 主要是用来给等级图片指定格式以及加缩略图输出
 */
internal class LevelImageAdapter {
    @FromJson
    @LevelImage
    fun fromJson(levelImageUrl: String?): String {
        if (levelImageUrl == null || levelImageUrl.isEmpty()) return ""
        var resultStr = levelImageUrl
        if (levelImageUrl.contains("res.imagehost.example", true)) {
            val urlStr = if (!levelImageUrl.contains("?")) {
                "$levelImageUrl?imageslim"
            } else {
                levelImageUrl
            }
            // The suffix is appended without checking for an existing imageView2 part: "l.png"
            // becomes "l.png?imageslim|imageView2/1/w/108/h/54/format/webp".
            resultStr = urlStr + "|imageView2/1/w/108/h/54/format/webp"
        }
        return resultStr
    }

    @ToJson
    fun toJson(@LevelImage levelImageUrl: String?): String {
        return if (levelImageUrl.isNullOrEmpty()) "" else levelImageUrl
    }

    companion object {
        /**
         * Repeats fromJson step for step, so both must change together for parsed and directly
         * transformed URLs to match.
         */
        fun transform(levelImageUrl: String?): String {
            if (levelImageUrl == null || levelImageUrl.isEmpty()) return ""
            var resultStr = levelImageUrl
            if (levelImageUrl.contains("res.imagehost.example", true)) {
                val urlStr = if (!levelImageUrl.contains("?")) {
                    "$levelImageUrl?imageslim"
                } else {
                    levelImageUrl
                }
                resultStr = urlStr + "|imageView2/1/w/108/h/54/format/webp"
            }
            return resultStr
        }
    }
}
