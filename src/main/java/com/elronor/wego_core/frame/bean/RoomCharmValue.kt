/*
 * Immutable JSON model with a required gender, two long counts defaulting to zero, and an optional
 * avatar-annotated hat URL.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender

@JsonClass(generateAdapter = true)
data class RoomCharmValue(
    val gender: Gender,
    val giftValue: Long = 0L,
    @UserAvatar val hatUrl: String? = null,
    val value: Long = 0L
)
