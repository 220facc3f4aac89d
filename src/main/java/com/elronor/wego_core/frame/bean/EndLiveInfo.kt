/*
 * Holds a user's uid, avatar URL, nickname and viewer count as text; its JSON adapter requires
 * every property.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.UserAvatar

@JsonClass(generateAdapter = true)
data class EndLiveInfo(
  val uid: Long,
  /**
   * 		头像URL
   */
  @UserAvatar val avatar: String,
  /**
   * 		用户昵称
   */
  val nick: String,
  /**
   * 		观看人数
   */
  val peopleNum: String
)
