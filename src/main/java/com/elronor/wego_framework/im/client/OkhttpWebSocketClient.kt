/*
 * OkHttp WebSocket wrapper that tracks a connection state and forwards open, text, close and
 * failure events to an optional OkHttpWebSocketClientDelegate. connect opens a socket with
 * ParamsProvider.getDefaultParam() as headers. reconnect does the same, but only from the closed
 * or never-connected state. closeConnection tears down the current socket, and send writes only
 * while the state is open. The state changes only for callbacks from the socket held in
 * mWebSocket, so events from a replaced socket still reach the delegate but leave the state alone.
 */
package com.elronor.wego_framework.im.client

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_framework.params.ParamsProvider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class OkhttpWebSocketClient(val url: String) : WebSocketListener(){
    companion object{
        private const val STATE_CONNECTING = 0
        private const val STATE_OPEN = 1
        private const val STATE_CLOSING = 2
        private const val STATE_CLOSED = 3

        /**
         * One client is shared by every instance. It uses a 12 s connect timeout, sends a ping
         * every 40 s and retries on connection failure.
         */
        private val mOkHttpClient :OkHttpClient
        init {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(12, TimeUnit.SECONDS)
            builder.pingInterval(40, TimeUnit.SECONDS)
            builder.retryOnConnectionFailure(true)
            mOkHttpClient = builder.build()
        }
    }

    private var mWebSocket: WebSocket? = null
    /**
     * -1 means connect was never called. reconnect treats it like CLOSED and connects.
     */
    private var state = -1

    var _webSocketClientDelegate : OkHttpWebSocketClientDelegate?= null

    /**
     * CONNECTING counts as open here, matching reconnect, which refuses in both states.
     */
    fun isOpen() = state == STATE_OPEN || state == STATE_CONNECTING

    /**
     * There is no state check here. A call while a socket exists replaces mWebSocket, and the
     * older socket's later callbacks no longer change the state.
     */
    fun connect() {
        val builder = Request.Builder().url(url)
        val headers = ParamsProvider.getDefaultParam()
        for ((key,value) in headers){
            builder.addHeader(key, value)
        }
        val request = builder.build()
        // newWebSocket returns at once and connects asynchronously. The outcome arrives later in
        // onOpen or onFailure.
        val mWebSocketCall = mOkHttpClient.newWebSocket(request, this)
        mWebSocket = mWebSocketCall
        state = STATE_CONNECTING
        LogUtil.d("OkhttpWebSocketClient connect url = $url")
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        state = STATE_OPEN
        _webSocketClientDelegate?.okHttpWebSocketClientDelegateOnOpen()
        LogUtil.d("OkhttpWebSocketClient onOpen")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        _webSocketClientDelegate?.okHttpWebSocketClientDelegateOnMessage(text)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // reconnect is ignored while the state is CLOSING. The state only leaves CLOSING in
        // onClosed, onFailure or closeConnection; a callback of an older socket leaves it alone.
        if (webSocket === mWebSocket) state = STATE_CLOSING
        try {
            // Replies to the peer's close so the handshake can complete. Any exception is only
            // printed.
            webSocket.close(1000, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (webSocket === mWebSocket) state = STATE_CLOSED
        _webSocketClientDelegate?.okHttpWebSocketClientDelegateOnClose(code, reason)
        LogUtil.d("OkhttpWebSocketClient onClosed $code $reason")
    }

    /**
     * Example: the network drops while the socket is open. The state goes from OPEN to CLOSED, the
     * delegate gets the error, and a later reconnect connects again.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (webSocket === mWebSocket) state = STATE_CLOSED
        _webSocketClientDelegate?.okHttpWebSocketClientDelegateOnError(Exception(t))

        try {
            webSocket.cancel()
            webSocket.close(1000, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtil.d("OkhttpWebSocketClient onFailure $t $response")
    }

    /**
     * Afterwards, callbacks from the cancelled socket no longer match mWebSocket, which is now
     * null. They still reach the delegate but cannot change the state, and reconnect can start a
     * fresh connection.
     */
    fun closeConnection(code: Int, s: String) {
        try {
            mWebSocket?.let {
                it.cancel()
                it.close(code, s)
            }
        } catch (e: Exception) {
            LogUtil.d("OkhttpWebSocketClient closeConnection = $e")
        } finally {
            // Cleared even if closing throws, and the state is marked closed.
            mWebSocket = null
            state = STATE_CLOSED
        }
        LogUtil.d("OkhttpWebSocketClient closeConnection = $code")
    }

    /**
     * From CONNECTING or OPEN it reports an error to the delegate instead of connecting. From
     * CLOSING it returns silently, and connecting is possible again only after onClosed, onFailure
     * or closeConnection.
     */
    fun reconnect() {
        if (state == STATE_CONNECTING || state == STATE_OPEN) {
            _webSocketClientDelegate?.okHttpWebSocketClientDelegateOnError(Exception("Dubble connect!"))
            return
        }else if(state == STATE_CLOSING){
            return
        }

        connect()
        LogUtil.d("OkhttpWebSocketClient connect reconnect =" + mWebSocket + " " + url)
    }

    fun send(content :String) {
        // Content passed in while the state is not OPEN, including during CONNECTING, is dropped
        // without any result to the caller.
        if (state != STATE_OPEN) return
        try {
            mWebSocket?.send(content)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
