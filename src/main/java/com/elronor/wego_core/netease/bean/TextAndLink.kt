/*
 * Holds a titled link with an optional web URL, app route, content, uid and room type, plus a
 * required skipType; it can be parcelled, serialized and converted to and from JSON.
 */
package com.elronor.wego_core.netease.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomType
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class TextAndLink(
    val title: String,
    val webUrl: String?,
    val appRoute: String?,
    val content: String?,
    val uid: Long? = 0,
    val type: RoomType? = RoomType.VOICE,
    val skipType: LinkSkipType
) : Parcelable, Serializable
