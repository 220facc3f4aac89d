/*
 * Moshi-serializable room identity: an optional room uid and RoomType.
 */
package com.elronor.wego_core.web

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomType

@JsonClass(generateAdapter = true)
data class RoomFrameInfo(val roomUid: Long?, val roomType: RoomType?)
