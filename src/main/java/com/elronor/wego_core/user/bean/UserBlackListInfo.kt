/*
 * Describes one blacklist entry as decoded from JSON; every field is nullable, and gender falls
 * back to Gender.Female when the JSON has no gender key.
 */
package com.elronor.wego_core.user.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.UserAvatar

@JsonClass(generateAdapter = true)
data class UserBlackListInfo(
        @UserAvatar
        val avatar: String?,    //头像
        val blackId: Int?,
        val blacklistUid: Int?, //加入黑名单的uid
        val createTime: Long?,
        val erbanNo: String?,
        val gender: Gender = Gender.Female,
        val nick: String?,      //昵称
        val uid: Int?
)
