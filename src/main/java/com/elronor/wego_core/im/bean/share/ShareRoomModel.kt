/*
 * Moshi JSON model of a shared room; if not given, cover and title default to empty strings and
 * tagId defaults to 1.
 */
package com.elronor.wego_core.im.bean.share

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareRoomModel(
    val uid: Long,
    //房间类型
    val type: Int,
    //封面
    val cover: String="",
    //标题
    val title: String="",
    val tagId:Int=1
)
