package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass

/**
 * Description: 批量查询用户是否被小心心
 *
 */
@JsonClass(generateAdapter = true)
data class UserBatchLikeState(
    val uid: Long,
    val valid: Boolean
)
