/*
 * Callbacks that OkhttpWebSocketClient forwards. Parameters are non-null, and failures arrive
 * wrapped in an Exception.
 */
package com.elronor.wego_framework.im.client

interface OkHttpWebSocketClientDelegate {
    fun okHttpWebSocketClientDelegateOnOpen()

    fun okHttpWebSocketClientDelegateOnMessage(message: String)

    fun okHttpWebSocketClientDelegateOnClose(code: Int,reason:String)

    fun okHttpWebSocketClientDelegateOnError(ex: Exception)
}
