package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonClass

/**
 * 文本举报信息
 * */
@JsonClass(generateAdapter = true)
data class LorradorTextReportInfo(
  val content: String,
  val uid: Long
)
