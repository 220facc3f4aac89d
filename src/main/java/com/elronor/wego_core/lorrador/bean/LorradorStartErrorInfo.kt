package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonClass

/**
 * 处理开始的失败回调
 * */
@JsonClass(generateAdapter = true)
data class LorradorStartErrorInfo(
  val code: Int?,
  val uid: Long?,
  val targetUids: List<Long>?
)
