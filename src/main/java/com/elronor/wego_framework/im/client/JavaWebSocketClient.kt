/*
 * Java-WebSocket client that forwards each connection event to an optional
 * JavaWebSocketClientDelegate. Opens, closes and errors are also logged under the socket_action
 * tag. By default it sends the headers from ParamsProvider.getDefaultParam() and uses a 10000 ms
 * connect timeout. Connecting and sending use the inherited WebSocketClient methods.
 */
package com.elronor.wego_framework.im.client

import android.os.Build
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_framework.params.ParamsProvider
import java.net.URI
import java.util.Collections
import javax.net.ssl.SSLParameters
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft
import org.java_websocket.handshake.ServerHandshake

/**
 * The default draft is RFC 6455 with no extensions and a frame size limit of Int.MAX_VALUE.
 */
class JavaWebSocketClient @JvmOverloads constructor(serverUri: URI, protocolDraft: Draft = org.java_websocket.drafts.Draft_6455(
        Collections.emptyList(), Collections.singletonList<org.java_websocket.protocols.IProtocol>(org.java_websocket.protocols.Protocol("")), Int.MAX_VALUE)
        , httpHeaders: Map<String, String> = ParamsProvider.getDefaultParam(), connectTimeout: Int = 10000
) : WebSocketClient(serverUri, protocolDraft, httpHeaders, connectTimeout) {
    /**
     * Set this before connecting so the first events are delivered. While it is null, every
     * callback only logs or does nothing.
     */
    var _javaWebSocketClientDelegate : JavaWebSocketClientDelegate?= null

    override fun onOpen(handshakedata: ServerHandshake?) {
        LogUtil.d("socket_action", "onOpen")
        _javaWebSocketClientDelegate?.javaWebSocketClientDelegateOnOpen(handshakedata)
    }

    /**
     * Turns on hostname checking of the server certificate. The setter is applied only from API 24
     * (N). Any exception is printed, and the handshake carries on.
     */
    override fun onSetSSLParameters(sslParameters: SSLParameters) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sslParameters.endpointIdentificationAlgorithm = "HTTPS"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessage(message: String?) {
        _javaWebSocketClientDelegate?.javaWebSocketClientDelegateOnMessage(message)
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        LogUtil.d("socket_action", "onClose >> code : $code ; reason : $reason ; remote : $remote")
        _javaWebSocketClientDelegate?.javaWebSocketClientDelegateOnClose(code, reason, remote)
    }

    override fun onError(ex: Exception?) {
        ex?.printStackTrace()
        LogUtil.d("socket_action", "onError:$ex")
        _javaWebSocketClientDelegate?.javaWebSocketClientDelegateOnError(ex)
    }
}
