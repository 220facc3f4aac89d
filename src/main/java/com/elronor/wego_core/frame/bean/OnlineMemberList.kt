/*
 * Holds an optional list of online members, serialized by OnlineMemberListJsonAdapter.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineMemberList(
  val memberList: List<OnlineMember>? = null
)
