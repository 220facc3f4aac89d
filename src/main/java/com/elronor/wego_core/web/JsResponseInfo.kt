/*
 * Moshi-serializable result handed back to web JS: a URL key, an error flag, and a body or error
 * text.
 */
package com.elronor.wego_core.web

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsResponseInfo(
    // js url 标识
    var urlController: String? = null,
    // 请求失败
    var isRequestError: Boolean = false,
    // 成功返回json
    var bodyString: String? = null,
    // 请求失败异常
    var errorMsg: String? = null

)
