/*
 * Data holder for a kick-off message that maps JSON errno and errmsg to errorNo and errorMsg, with
 * two named error codes.
 */
package com.elronor.wego_core.im.bean.kickoff

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 用户被踢对象
 */
@JsonClass(generateAdapter = true)
data class KickOff(
    @Json(name = "errno") val errorNo: Int,
    @Json(name = "errmsg") val errorMsg: String? = null
) {

  companion object {
    /**
     * 管理员关闭用户房间
     */
    const val ADMIN_CLOSE_USER_ROOM = 4

    /**
     * 用户被封禁
     */
    const val USER_BE_BAN = 100501
  }
}
