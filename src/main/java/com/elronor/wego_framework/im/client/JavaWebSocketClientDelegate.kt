/*
 * Callbacks that JavaWebSocketClient forwards for open, text message, close and error. Parameters
 * are nullable, matching the client's overrides.
 */
package com.elronor.wego_framework.im.client

import org.java_websocket.handshake.ServerHandshake

interface JavaWebSocketClientDelegate {
    fun javaWebSocketClientDelegateOnOpen(handshakeData: ServerHandshake?)

    fun javaWebSocketClientDelegateOnMessage(message: String?)

    fun javaWebSocketClientDelegateOnClose(code: Int, reason: String?, remote: Boolean)

    fun javaWebSocketClientDelegateOnError(ex:Exception?)
}
