/*
 * Holds a room's id, title and avatar, each nullable and defaulting to null.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomResetInfo(
    val roomId: Long? = null,
    val title: String? = null,
    val avatar: String? = null
)
