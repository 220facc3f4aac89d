/*
 * Mutable record of a recent share target. Moshi handles it through ShareRecentModelJsonAdapter,
 * with avatar and countryIcon routed through qualified adapters.
 */
package com.elronor.wego_core.share.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.NationalFlag
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender

@JsonClass(generateAdapter = true)
data class ShareRecentModel(
    var uid: Long = 0,
    @UserAvatar
    var avatar: String? = null,
    var nick: String? = null,
    var gender: Gender = Gender.Female,
    var age: Int = 0,
    @NationalFlag
    var countryIcon: String? = null,
    var isShared: Boolean = false
)
