/*
 * Describes an image message's pixel size and URLs for Moshi JSON; init derives the compressed URL
 * from the remote URL.
 */
package com.elronor.wego_core.im.bean.message

import com.squareup.moshi.JsonClass

/**
 * 图片消息结果模型
 */
@JsonClass(generateAdapter = true)
data class ImageMsgResult(
    val width: Int,
    val height: Int,
    val remoteUrl: String,
    val compressUrl: String
) {
    companion object {
        fun init(width: Int, height: Int, remoteUrl: String): ImageMsgResult {
            // Appends a fixed suffix, so remote "x" gives compressed
            // "x|imageView2/1/w/140/h/140/format/webp".
            return ImageMsgResult(width, height, remoteUrl, "$remoteUrl|imageView2/1/w/140/h/140/format/webp")
        }
    }
}
