/*
 * Moshi adapter pair for @LiveBannerPic strings that requests image-host banners at a 343x106 dp
 * size converted to device pixels.
 */
package com.elronor.wego_core.moshi.adapter.home

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.LiveBannerPic
import com.elronor.wego_framework.constants.GlobalConfig

/**
 * 主要是用来给直播横幅图片指定格式加缩略图输出
 */
internal class BannerPicAdapter {

    /**
     * This is read once, when the adapter is constructed, so GlobalConfig.appContext must already
     * be set by then.
     */
    private val density = GlobalConfig.appContext.resources.displayMetrics.density

    @FromJson
    @LiveBannerPic
    fun fromJson(avatar: String?): String {
        if (avatar == null || avatar.isEmpty()) return ""
        var resultStr = avatar
        if (avatar.contains("res.imagehost.example", true)) {
            val url = if (!avatar.contains("?")) {
                "$avatar?imageslim"
            } else {
                avatar
            }
            // The dp sizes are scaled and truncated: at density 2.75, 343 dp gives 943 (from
            // 943.25) and 106 dp gives 291 (from 291.5).
            resultStr =
                url + "|imageView2/1/w/" + (343 * density).toInt() + "/h/" + (106 * density).toInt() + "/format/webp"
        }
        return resultStr
    }

    @ToJson
    fun toJson(@LiveBannerPic avatar: String?): String {
        return if (avatar.isNullOrEmpty()) "" else avatar
    }
}
