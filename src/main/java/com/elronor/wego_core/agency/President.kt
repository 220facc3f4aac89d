/*
 * Holds a user's profile fields for JSON reading and writing, where gender alone falls back to
 * Female when absent.
 */
package com.elronor.wego_core.agency

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender

/**
 * PresidentJsonAdapter converts this class, and it requires uid, erbanNo and age.
 */
@JsonClass(generateAdapter = true)
data class President(
    /**
     * 用户id
     */
    val uid: Long,
    val erbanNo: Long,

    // 头像
    @UserAvatar
    val avatar: String?,

    // 昵称
    val nick: String?,

    // 国旗图标
    val countryIcon: String?,

    // 性别
    val gender: Gender = Gender.Female,

    // 年龄
    val age: Int,

    val headwearUrl: String?,

    val headwearVggUrl: String?
)
