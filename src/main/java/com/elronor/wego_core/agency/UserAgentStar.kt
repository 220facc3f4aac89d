/*
 * Carries an optional avatar and a required nick, both read and written through
 * UserAgentStarJsonAdapter.
 */
package com.elronor.wego_core.agency

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.UserAvatar

@JsonClass(generateAdapter = true)
data class UserAgentStar(
    @UserAvatar
    val avatar: String?,
    val nick: String
)
