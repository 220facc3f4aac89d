package com.elronor.wego_core.im.bean.level

import com.squareup.moshi.JsonClass

/**
 * 用户升级信息
 */
@JsonClass(generateAdapter = true)
data class UserUpgrade (
    val type: Int? = 0,
    val lv: String? = ""
    )
