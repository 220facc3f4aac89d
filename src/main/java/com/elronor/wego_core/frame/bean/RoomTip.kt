/*
 * Room tip data: one user, a target user, and both nicknames, all optional.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomTip(
        var uid: Long? = null,
        var nick: String? = null,
        var targetUid: Long? = null,
        var targetNick: String? = null
)
