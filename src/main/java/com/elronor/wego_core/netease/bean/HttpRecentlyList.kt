/*
 * Holds one entry of a recent list read from JSON; transformSelectUserInfo copies uid, erbanNo,
 * nick and avatar into a SelectUserInfo and leaves out gender and age.
 */
package com.elronor.wego_core.netease.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.dressUp.SelectUserInfo
import com.elronor.wego_core.user.bean.Gender

/**
 * @Description: 最近列表返回对象
 */
@JsonClass(generateAdapter = true)
data class HttpRecentlyList(
    val uid: Long,
    val erbanNo: Long,
    val gender: Gender,
    val avatar: String,
    val nick: String,
    val age: Int?,
) {
    fun transformSelectUserInfo(): SelectUserInfo {
        return SelectUserInfo(this.uid, this.erbanNo, this.nick, this.avatar)
    }
}
