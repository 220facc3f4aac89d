/*
 * Moshi-serializable web view title, image URL, description and URL, each nullable.
 */
package com.elronor.wego_core.web

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebViewInfo(
    val title:String?, val imgUrl:String?,val desc:String?,val showUrl:String?
)
