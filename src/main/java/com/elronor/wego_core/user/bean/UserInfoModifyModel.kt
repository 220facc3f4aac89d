package com.elronor.wego_core.user.bean

/**
 * describe:UserInfoModify
 */
data class UserInfoModifyModel(
    // 头像
    var avatar: String? = null,
    // 昵称
    var nick: String? = null,
    // 性别
    var gender: Gender? = null,
    // 生日
    var birth: String? = null,
    // 标签
    var labels: String? = null,
    // 地址
    var country: String? = null,
    // 个人简介
    var userDesc: String? = null,
    // 是否允许追踪
    var allowTrack: Boolean? = null

)
