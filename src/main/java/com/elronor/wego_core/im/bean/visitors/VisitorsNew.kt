package com.elronor.wego_core.im.bean.visitors

import com.squareup.moshi.JsonClass

/**
 * @param uid 存在新访客的用户ID
 * @param count 新访客个数
 */
@JsonClass(generateAdapter = true)
public data class VisitorsNew(
    val uid: Long,
    val count: Int,
)
