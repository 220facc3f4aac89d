/*
 * Keeps one encrypted WebSocket connection as a process-wide singleton: it opens and reopens the
 * client, sends AES-wrapped JSON requests, and routes decrypted replies either to a per-request
 * callback or to a notice listener. Pending callbacks are keyed by request id in a concurrent map.
 * The delegate methods run on the client's thread and pass results to a main-looper Handler, which
 * updates the connection state, fires listeners and enforces per-request timeouts. After the
 * socket opens, a repeating heartbeat uses the same send path; a heartbeat failure closes the
 * socket, and the close callback then reports a disconnect carrying the stored close reason.
 * setupSocketUri must run before connect, or connectWebSocketClient throws.
 */
package com.elronor.wego_framework.im.manager

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.qualerix.library_utils.log.LogUtil
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_framework.R
import com.elronor.wego_framework.aes.JniAesKit
import com.elronor.wego_framework.im.client.JavaWebSocketClient
import com.elronor.wego_framework.im.client.JavaWebSocketClientDelegate
import com.elronor.wego_framework.im.constants.CallbackCode
import com.elronor.wego_framework.im.constants.CustomActionCode
import com.elronor.wego_framework.im.constants.EventCode
import com.elronor.wego_framework.im.constants.EventId
import com.elronor.wego_framework.im.constants.NetState
import com.elronor.wego_framework.im.constants.SocketAction
import com.elronor.wego_framework.im.constants.TimeOutValue
import com.elronor.wego_framework.im.entity.ImErrorInfo
import com.elronor.wego_framework.im.factory.ImModelFactory
import com.elronor.wego_framework.im.listener.ICommonListener
import com.elronor.wego_framework.im.listener.IConnectListener
import com.elronor.wego_framework.im.listener.ImCallback
import com.elronor.wego_framework.im.listener.ImNoticeMsgListener
import com.elronor.wego_framework.parse.Json

import java.net.Proxy
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.ConcurrentHashMap

import org.java_websocket.handshake.ServerHandshake

data object WebSocketManager : JavaWebSocketClientDelegate {
    /**
     * Reason text passed with every close that closeSocket issues.
     */
    private const val ABNORMAL_CLOSE = "abnormal close"
    private var socketUri : URI? = null
    private var proxy : Proxy         = Proxy.NO_PROXY
    /**
     * Written on the main thread by the handler and by the public methods, and read on the socket
     * thread in send and onImJsonMsg.
     */
    @Volatile
    private var netState : NetState   = NetState.Closed
    /**
     * Copied into ImErrorInfo when the close arrives. disconnect and destroy set SelfClose, a
     * heartbeat failure sets ReasonTimeOut, and connect(listener, delay) resets it to Disconnect.
     */
    private var closeReason : CallbackCode = CallbackCode.Disconnect
    private var imNoticeMsgListener: ImNoticeMsgListener? = null
    /**
     * Set when the heartbeat runnable is posted and cleared on close or error, so each open posts
     * it at most once.
     */
    private var hasStartHeartBeat = false
    private var sendTime : Long = 0
    private var iCommonListener: ICommonListener? = null
    private var iConnectListener: IConnectListener? = null
    /**
     * Starts as an empty Json. It is handed to the notice listener to build heartbeat data, and it
     * is cleared by destroy and reset.
     */
    private val heartBeatRoomInfo = Json.parse()
    /**
     * Created on the first connect and reused by reconnect on later ones.
     */
    private var _javaWebSocketClient : JavaWebSocketClient? =null

    /**
     * Maps callbackId to its callback. send adds an entry before writing; a reply, a timeout, a
     * send failure or clearMap removes it.
     */
    private val CALL_BACK_HASHTABLE: ConcurrentHashMap<Int, ImCallback<*>> by lazy { ConcurrentHashMap(0) }

    /**
     * Lazy, so connect(delay) always posts the same instance and destroy or reset can remove it.
     */
    private val connectRunnable by lazy { Runnable { connectWebSocketClient() } }

    /**
     * Runs every listener callback on the main thread, whatever thread produced the event.
     */
    @SuppressLint("HandlerLeak")
    private val socketActionHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SocketAction.TimeOut.actionId -> {
                    // A reply that already removed this id makes remove return null, so a late
                    // timeout does nothing.
                    val requestId = msg.obj as Int
                    val callBack = CALL_BACK_HASHTABLE.remove(requestId)
                    callBack?.let {
                        it.onError(CallbackCode.ReasonTimeOut.code, "")
                        log("send message timeout")
                    }
                }
                // Connected is set only here, so send rejects requests until this message is
                // handled. The connect listener is called once and then dropped.
                SocketAction.Success.actionId        -> {
                    netState = NetState.Connected
                    iConnectListener?.onSuccess()
                    iConnectListener = null
                }
                SocketAction.Error.actionId          -> {
                    netState = NetState.Closed
                    iConnectListener?.onError(msg.obj as? Exception)
                    iConnectListener = null
                }
                // arg1 holds the request id and obj holds the parsed reply content.
                SocketAction.CallbackMessage.actionId -> {
                    callBackResponse(msg.arg1, msg.obj)
                }
                // Every pending callback fails before the disconnect listener runs.
                SocketAction.Disconnect.actionId        -> {
                    netState = NetState.Closed
                    clearMap()
                    iCommonListener?.onDisconnectCallBack(msg.obj as ImErrorInfo)
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private fun callBackResponse(eventId: Int, content: Any) {
        val callBack: ImCallback<*>? = CALL_BACK_HASHTABLE.remove(eventId) as? ImCallback<*>
        callBack?.let {
            if (it.code == 0) {
                try {
                    (it as ImCallback<Any?>).onResponse(content)
                } catch (e: Exception) {
                    e.printStackTrace()
                    log("callBackResponse exception: message=${e.message}")
                }
            } else {
                it.onError(it.code, it.message)
            }
        }
    }

    /**
     * Every callback still pending gets onError with ReasonTimeOut and an empty message.
     */
    private fun clearMap() {
        // A pending heartbeat is dropped without an error, because its error handler closes the socket.
        CALL_BACK_HASHTABLE.remove(EventId.HeartBeat.id)
        if (CALL_BACK_HASHTABLE.isEmpty()) {
            return
        }
        // ConcurrentHashMap key enumerations tolerate removal during the walk.
        val keyIterator = CALL_BACK_HASHTABLE.keys()
        while (keyIterator.hasMoreElements()) {
            val key = keyIterator.nextElement()
            val callback = CALL_BACK_HASHTABLE.remove(key)
            callback?.onError(CallbackCode.ReasonTimeOut.code, "")
        }
    }

    /**
     * code is only logged. The close always uses 1006, the WebSocket abnormal-closure code, and
     * the client's close callback then reports the disconnect. Does nothing before a client
     * exists.
     */
    private fun closeSocket(code : CustomActionCode){
        if(_javaWebSocketClient==null) return
        log("closeSocket >> reason : ${code.code}")
        try {
            _javaWebSocketClient?.closeConnection(
                1006,
                ABNORMAL_CLOSE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks Connecting first, so an overlapping public connect is rejected. It then closes any
     * open socket and posts the connect after delay ms.
     */
    private fun connect(delay: Long) {
        netState = NetState.Connecting
        closeSocket(CustomActionCode.CloseStopSocket)
        socketActionHandler.postDelayed(connectRunnable, delay)
    }

    fun setImCommonListener(imListener: ICommonListener?) {
        iCommonListener = imListener
    }

    @JvmStatic
    fun registerImNoticeListener(imNoticeMsgListener: ImNoticeMsgListener?) {
        this.imNoticeMsgListener = imNoticeMsgListener
    }

    @JvmStatic
    @Throws(URISyntaxException::class)
    fun setupSocketUri(socketAddress: String?) {
        socketUri = URI(socketAddress)
    }

    /**
     * Unlike disconnect, this also cancels queued timeouts, the heartbeat loop and a pending
     * connect, and fails pending callbacks immediately.
     */
    fun destroy() {
        socketActionHandler.removeCallbacksAndMessages(null)
        netState = NetState.Closed
        closeReason = CallbackCode.SelfClose
        heartBeatRoomInfo.clear()
        clearMap()
        closeSocket(CustomActionCode.CloseStopSocket)
    }

    /**
     * Pending callbacks stay until the Disconnect message from the close callback clears them.
     * That disconnect reports SelfClose.
     */
    fun disconnect() {
        netState = NetState.Closed
        closeReason = CallbackCode.SelfClose
        closeSocket(CustomActionCode.CloseStopSocket)
    }

    fun isConnect(): Boolean {
        return netState == NetState.Connected
    }

    /**
     * Setting Closed here, on the socket thread, makes onImJsonMsg drop any later frames before
     * the handler sees the Disconnect.
     */
    override fun javaWebSocketClientDelegateOnClose(code: Int, reason: String?, remote: Boolean) {
        hasStartHeartBeat = false
        netState = NetState.Closed
        onDisconnect(code, reason, remote)
    }

    override fun javaWebSocketClientDelegateOnError(exception: Exception?) {
        netState = NetState.Closed
        hasStartHeartBeat = false
        onErr(exception)
    }

    /**
     * Frames arrive as {"ed": ciphertext}; the decrypted JSON carries id and route. A missing
     * field, a decrypt failure or an empty result becomes an id -1 event with no JSON, which only
     * logs.
     */
    override fun javaWebSocketClientDelegateOnMessage(message: String?) {
        var ds : String? = ""
        val msg = message ?: ""
        try {
            ds = JniAesKit.netDecryptAes(Json.parse(msg).str("ed"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (ds.isNullOrEmpty()){
            log("onNoticeMessage : $ds")
            onImJsonMsg(-1, EventCode.Default)
            return
        }
        val json = Json.parse(ds)
        val id = json.num("id")
        val route = json.str("route")
        onImJsonMsg(id, getImEventCode(route), json)
        if (json.optString("route") != "heartbeat")
            log("onNoticeMessage : $json")
    }

    /**
     * Any other route, including an empty one, is Default and goes on to response or notice
     * parsing.
     */
    private fun getImEventCode(route: String): EventCode {
        return when (route) {
            "heartbeat" -> EventCode.HeartBeat
            "notciefromsvr" -> EventCode.NoNeed
            "kickoff" -> EventCode.KickOff
            else -> EventCode.Default
        }
    }

    override fun javaWebSocketClientDelegateOnOpen(handshake: ServerHandshake?) {
        onConnect(handshake)
    }

    /**
     * The first call builds the client, sets this object as its delegate, turns off the library's
     * lost-connection checks (0) and connects; later calls reconnect the same client. A thrown
     * exception is posted as an Error event.
     */
    fun connectWebSocketClient(){
        val uri = socketUri ?: throw IllegalArgumentException("请先初始化连接")
        netState = NetState.Connecting
        try {
            if (_javaWebSocketClient == null) {
                log("connectWebSocketClient --> connect --")
                _javaWebSocketClient = JavaWebSocketClient(uri)
                _javaWebSocketClient?._javaWebSocketClientDelegate = this
                _javaWebSocketClient?.setConnectionLostTimeout(0)
                _javaWebSocketClient?.setProxy(proxy)
                _javaWebSocketClient?.connect()
            } else {
                log("connectWebSocketClient --> reconnect --")
                _javaWebSocketClient?.reconnect()
            }
        } catch (e: Exception) {
            onErr(e)
            e.printStackTrace()
            log("onError:${e.message}")
        }
    }

    /**
     * Drops callbacks without notifying them and leaves the socket and netState as they are.
     */
    fun reset() {
        socketActionHandler.removeCallbacksAndMessages(null)
        CALL_BACK_HASHTABLE.clear()
        heartBeatRoomInfo.clear()
    }

    /**
     * msgData is mutated. For example, {"route":"x"} with callbackId 7 gains id 7 and timeFlag, is
     * encrypted, and is sent as {"ed": ...}. Every failure path calls onError(-1, "") on the
     * caller's thread.
     */
    fun send(msgData: Json, callback: ImCallback<*>) {
        if (msgData.has("id")) {
            val id = msgData.num("id")
            if (callback.callbackId!=id) {
                throw IllegalArgumentException("id must be callBackId".toString())
            }
        }
        msgData["id"] = callback.callbackId
        msgData["timeFlag"] = System.currentTimeMillis()
        var content = ""
        try {
            if (msgData.optString("route") != "heartbeat")
                log(  "send content : $msgData")
            content = JniAesKit.netEncryptAes(msgData.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (StringUtils.isEmpty(content)){
            callback.onError(-1, "")
            return
        }
        // the encrypted payload is sent wrapped in the "ed" field
        msgData.clear()
        msgData["ed"] = content
        val sendData = msgData.toString()
        if (netState == NetState.Connected && _javaWebSocketClient != null) {
            if (!_javaWebSocketClient!!.isOpen) {
                callback.onError(-1, "")
                return
            }
            // Every callback, the heartbeat included, is stored before sending: the socket's thread
            // may read the response before send returns.
            CALL_BACK_HASHTABLE[callback.callbackId] = callback
            try {
                _javaWebSocketClient?.send(sendData)
            } catch (e: Exception) {
                CALL_BACK_HASHTABLE.remove(callback.callbackId)
                callback.onError(-1, "")
                return
            }
            // The timeout message carries the id in obj; if the reply came first, the timeout
            // finds no entry.
            socketActionHandler.sendMessageDelayed(Message.obtain(socketActionHandler, SocketAction.TimeOut.actionId, callback.callbackId), TimeOutValue.TimeOut.millis)
        } else {
            callback.onError(-1, "")
        }
    }

    /**
     * Records ReasonTimeOut before closing, so the close callback reports this reason.
     */
    private fun heartBeatTimeOut() {
        log("heartBeatTimeOut")
        netState = NetState.Closed
        closeReason = CallbackCode.ReasonTimeOut
        closeSocket(CustomActionCode.HeartBeatTimeOut)
    }

    /**
     * Reposts itself every HeartBeatRate. It sends only when a full interval has passed since the
     * last tick and the socket is connected, and it updates sendTime even when it did not send.
     */
    private val heartBeatRunnable = object : Runnable {
        override fun run() {
            if (System.currentTimeMillis() - sendTime >= TimeOutValue.HeartBeatRate.millis) {
                if (isConnect()) {
                    val heartbeatData = getHeartBeatData()
                    // The shared callback always uses the fixed heartbeat id, so each heartbeat
                    // replaces the previous map entry.
                    heartBeatCallBack.callbackId = EventId.HeartBeat.id
                    send(heartbeatData, heartBeatCallBack)
                }
                sendTime = System.currentTimeMillis()
            }
            socketActionHandler.postDelayed(this, TimeOutValue.HeartBeatRate.millis)
        }
    }

    private fun getDefaultErrorMsg(): String {
        return StringUtils.getString(R.string.im_message_send_error)
    }

    /**
     * Without a listener the room info is sent unchanged; with one, the listener builds the
     * heartbeat payload from it.
     */
    private fun getHeartBeatData(): Json {
        val listener = imNoticeMsgListener
            ?: return ImModelFactory.get().createRequestData("heartbeat", heartBeatRoomInfo)
        val heart: Json = listener.buildHeartBeatReqData(heartBeatRoomInfo)
        return ImModelFactory.get().createRequestData("heartbeat", heart)
    }

    /**
     * onError runs on timeout or send failure and closes the socket. Heartbeat replies reach
     * onResponse directly from parseImJsonEvent whatever their errno, so a reply counts as alive.
     */
    private val heartBeatCallBack = object :ImCallback<String>(){

        override fun onError(errorCode: Int, errorMsg: String) {
            log("errorCode : $errorCode ; errorMsg : $errorMsg")
            heartBeatTimeOut()
        }

        override fun onResponse(content: String) {

        }

    }

    /**
     * Takes the closeReason in force when the close arrives.
     */
    private fun onDisconnect(exitCode: Int, reason: String?, remote: Boolean) {
        val errorInfo = ImErrorInfo(exitCode, reason, remote, closeReason)
        socketActionHandler.sendMessage(Message.obtain(socketActionHandler, SocketAction.Disconnect.actionId, errorInfo))
    }

    private fun onErr(exception: Exception?) {
        socketActionHandler.sendMessage(Message.obtain(socketActionHandler, SocketAction.Error.actionId, exception))
    }

    /**
     * Also drops frames that arrive between open and the Success message being handled, since
     * Connected is set only in the handler.
     */
    private fun onImJsonMsg(id: Int, event: EventCode, json: Json? = null) {
        if (netState == NetState.Connecting || netState == NetState.Closed)
            return
        imJsonEvent(event, json, id)
    }

    private fun imJsonEvent(event: EventCode, json: Json?, id: Int) {
        when (event) {
            EventCode.NoNeed      -> {
            }
            // The kickoff JSON goes to the notice listener, then the socket closes with SelfClose.
            EventCode.KickOff -> {
                log("kickoff")
                iCommonListener?.onNoticeMessage(json ?: Json.parse())
                disconnect()
            }
            else              -> {
                if (json==null) {
                    log("imEvent --> message content is null or empty, please check.")
                    return
                }
                parseImJsonEvent(json, id)
            }
        }
    }

    /**
     * A frame counts as a reply only if it has res_data and its id has a pending callback;
     * anything else goes to the notice listener. The heartbeat entry is removed here on the socket
     * thread. Other callbacks stay in the map until the handler delivers them, so a timeout fired
     * before then still wins.
     */
    private fun parseImJsonEvent(json: Json, id: Int) {
        val callBack = if (json.has("res_data"))
            if (id == EventId.HeartBeat.id)
                heartBeatCallBack.also { CALL_BACK_HASHTABLE.remove(id) }
            else
                CALL_BACK_HASHTABLE[id]
        else
            null

        if (callBack == null) {
            iCommonListener?.onNoticeMessage(json)
            return
        }

        // These defaults stay when res_data has no errno or errmsg, or when parsing throws, so
        // such a reply is delivered as an error.
        var errorNo= -1
        var errorMsg =StringUtils.getString(R.string.return_data_error)
        var returnContent : Any = ""

        try {
            val resData = json.json_ok("res_data")
            // The shape of the content comes from the callback's mType: Json gives the nested
            // object and String gives the raw string. Any other type is parsed by the notice
            // listener, with Any() when there is no listener or the data is empty.
            returnContent =  (if (Json::class.java.toString() == callBack.mType.toString()) {
                resData.json_ok("data")
            } else if (String::class.java.toString() == callBack.mType.toString()) {
                resData.str("data")
            } else {
                val data = resData.str("data")
                if (data != null && data.isNotEmpty()) {
                    imNoticeMsgListener?.parseCallbackMessage(data, callBack.mType) ?: Any()
                } else {
                    Any()
                }
            })!!

            try {
                if (resData.has("errno") && !resData.isNull("errno")) {
                    errorNo = resData.getInt("errno")
                }
                if (resData.has("errmsg") && !resData.isNull("errmsg")) {
                    errorMsg = resData.getString("errmsg")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        callBack.apply {
            code = errorNo
            message = errorMsg!!
        }
        // Heartbeat replies are handled here on the socket thread; every other reply is posted
        // with its id in arg1.
        if (id == EventId.HeartBeat.id)
            heartBeatCallBack.onResponse(returnContent as String)
        else
            socketActionHandler.sendMessage(Message.obtain(socketActionHandler, SocketAction.CallbackMessage.actionId, returnContent).apply { arg1 = id })
    }

    /**
     * Rejects the call while Connecting or Connected, sending the error to the new listener at
     * once. Otherwise the listener is kept until Success or Error.
     */
    fun connect(listener: IConnectListener?, delay: Long) {
        if (netState == NetState.Connecting || netState == NetState.Connected) {
            listener?.onError(Exception("Dubble connect!"))
            return
        }
        closeReason = CallbackCode.Disconnect
        iConnectListener = listener
        connect(delay)
    }

    /**
     * Success is posted first, and the first heartbeat runs one full interval after open.
     */
    private fun onConnect(serverHandshake: ServerHandshake?) {
        socketActionHandler.sendMessage(Message.obtain(socketActionHandler, SocketAction.Success.actionId, serverHandshake))
        if (!hasStartHeartBeat) {
            hasStartHeartBeat = true
            socketActionHandler.postDelayed(heartBeatRunnable, TimeOutValue.HeartBeatRate.millis)
        }
    }

    /**
     * Every message goes to debug logging under the "socket_action" tag.
     */
    private fun log(message: String) {
        LogUtil.d("socket_action", message)
    }

    override fun toString(): String {
        return "WebSocketManager"
    }


}
