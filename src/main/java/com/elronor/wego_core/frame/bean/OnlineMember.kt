/*
 * Holds an online member's uid and an avatar marked with the UserAvatar qualifier.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.UserAvatar

@JsonClass(generateAdapter = true)
data class OnlineMember(
    val uid: Long,
    @UserAvatar
    val avatar: String
)
