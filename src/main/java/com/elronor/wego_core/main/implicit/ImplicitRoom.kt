/*
 * A Parcelable room reference made of a uid and a room type, which defaults to RoomType.VOICE and
 * may be null.
 */
package com.elronor.wego_core.main.implicit

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomType
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ImplicitRoom(
    val uid: Long,
    val roomType: RoomType? = RoomType.VOICE
) : Parcelable
