package com.elronor.wego_core.main.search

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.NationalFlag
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender

/**
 * 搜索返回结果中的条目信息
 */
@JsonClass(generateAdapter = true)
data class SearchRoomInfo(
  val uid:Long,
  @param:UserAvatar
  val avatar:String?=null,
  val gender: Gender,
  val nick:String?=null,
  var title:String?,
  val erbanNo:Long,
  val valid: Boolean? = false,
  var onlineNum: Int?,
  @param:NationalFlag
  var countryIcon: String?
)
