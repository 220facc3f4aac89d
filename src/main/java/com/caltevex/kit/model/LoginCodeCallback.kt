/*
 * Adapts an HTTP string callback to a CodeCallback: HTTP failures pass their message to onFail,
 * and a null or empty response on success also becomes onFail.
 */
package com.caltevex.kit.model

import com.elronor.wego_core.http.callback.HttpRequestCallBack
import lorrador.callback.CodeCallback

class LoginCodeCallback(private val callback: CodeCallback) : HttpRequestCallBack<String>() {
    override fun onFailure(code: Int, msg: String) {
        callback.onFail(msg)
    }

    override fun onSuccess(message: String, response: String?) {
        if (response.isNullOrEmpty()) callback.onFail("response is null")
        else callback.onSuccess(response)
    }
}
