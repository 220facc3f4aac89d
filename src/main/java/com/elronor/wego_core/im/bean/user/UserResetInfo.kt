/*
 * Holds nick, avatar and uid for a user, each nullable without defaults.
 */
package com.elronor.wego_core.im.bean.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResetInfo(
  val nick: String?,
  val avatar: String?,
  val uid: Long?,
)
