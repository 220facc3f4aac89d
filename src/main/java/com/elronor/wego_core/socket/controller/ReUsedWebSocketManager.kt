/*
 * A singleton runs one room IM session over WebSocketManager. initIMSocket picks the address and
 * installs this object as the common listener, then initIm starts the chain that connects and then
 * logs in. connect and login pass a reconnect flag through, so a successful login tells the
 * listener whether it followed a first connect or a recovery. The isLogin flag is shared by login,
 * destroy and onDisconnectCallBack, and together with the socket state it answers isDisConnect.
 * The room calls build their models through ImModelFactory and send them without checking isLogin.
 */
package com.elronor.wego_core.socket.controller

import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.env.UriSetting
import com.elronor.wego_core.frame.bean.AudioChannel
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.socket.callback.ImPreloadCallback
import com.elronor.wego_framework.im.constants.CallbackCode
import com.elronor.wego_framework.im.constants.ImSendRoute
import com.elronor.wego_framework.im.constants.ReconnectState
import com.elronor.wego_framework.im.constants.SocketAddress
import com.elronor.wego_framework.im.constants.TimeOutValue
import com.elronor.wego_framework.im.entity.ImErrorInfo
import com.elronor.wego_framework.im.factory.ImModelFactory
import com.elronor.wego_framework.im.listener.ICommonListener
import com.elronor.wego_framework.im.listener.IConnectListener
import com.elronor.wego_framework.im.listener.ImCallback
import com.elronor.wego_framework.im.listener.ImNoticeMsgListener
import com.elronor.wego_framework.im.manager.WebSocketManager
import com.elronor.wego_framework.parse.Json

/**
 * 复用式房间 IM：在 WebSocketManager 之上连接、登录（ticket + uid），进出房间、上下麦与发送自定义消息；
 * 服务端推送交给 ImNoticeMsgListener，非主动断开时按 TimeOutValue.Reconnect 重连并重新登录。
 */
object ReUsedWebSocketManager : ICommonListener {

    private var imNoticeMsgListener: ImNoticeMsgListener? = null

    /**
     * True once the login route has answered; cleared on every disconnect.
     */
    private var isLogin = false

    fun initIMSocket(uriSetting: UriSetting) {
        // Any value other than Release uses the Debug address.
        val address = if (uriSetting == UriSetting.Release) SocketAddress.Release else SocketAddress.Debug
        // Setting: wego.imSocketUrl points the room IM at another server (e.g. the stand-in on this machine).
        WebSocketManager.setupSocketUri(System.getProperty("wego.imSocketUrl") ?: address.address)
        // This object becomes the common listener, and its onDisconnectCallBack drives the
        // reconnect, so initIMSocket has to run before initIm.
        WebSocketManager.setImCommonListener(this)
    }

    fun initIm() {
        // A zero delay and reconnect=false mark the first connect, so a successful login reports
        // onDisConnectImLoginSuccess.
        connect(0, false)
    }

    private fun connect(delay: Long, reconnect: Boolean) {
        // An already open socket skips the connect and only logs in again, keeping the reconnect
        // flag.
        if (WebSocketManager.isConnect()) {
            login(reconnect)
            return
        }
        // The start event fires only when a real connect is attempted, and it fires before any
        // delay.
        imNoticeMsgListener?.onSocketConnectStart(System.currentTimeMillis())
        WebSocketManager.connect(object : IConnectListener {
            override fun onSuccess() {
                imNoticeMsgListener?.onSocketConnectSuccess()
                login(reconnect)
            }

            override fun onError(e: Exception?) {
                // A null exception is replaced so the listener gets a non-null one. Nothing here
                // schedules a retry.
                imNoticeMsgListener?.onSocketConnectError(e ?: Exception("connect error"))
            }
        }, delay)
    }

    private fun login(reconnect: Boolean) {
        val authCore = CoreManager.getCore(IAuthCore::class.java)
        // The ticket and uid are read again on every login, so a reconnect uses the current
        // account values.
        val loginModel = ImModelFactory.get().createLoginModel(authCore.ticket, authCore.currentUid.toString())
        WebSocketManager.send(loginModel, object : ImCallback<String>() {
            override fun onResponse(response: String) {
                // Any response sets isLogin; the response text itself is not inspected.
                isLogin = true
                if (reconnect) {
                    imNoticeMsgListener?.onDisReconnectImLogin()
                } else {
                    imNoticeMsgListener?.onDisConnectImLoginSuccess()
                }
            }

            override fun onError(code: Int, message: String) {
                // A failed login leaves isLogin as it was.
                imNoticeMsgListener?.onLoginError(code, message)
            }
        })
    }

    /**
     * True when the socket is closed, or when it is open but no login has answered since the last
     * disconnect or destroy.
     */
    fun isDisConnect(): Boolean = !WebSocketManager.isConnect() || !isLogin

    fun enterWithOpenChatRoom(
        roomId: Long, roomType: RoomType, imSessionId: String?, anchorId: String?, pkId: String?,
        reconnect: ReconnectState, imProCallBack: ImPreloadCallback
    ) {
        // The reconnect state goes to the callback before sending, so it is set by the time the
        // response arrives.
        imProCallBack.setReconnect(reconnect)
        val authCore = CoreManager.getCore(IAuthCore::class.java)
        val enterModel = ImModelFactory.get().enterWithOpenChatRoom(authCore.currentUid, roomId, roomType.value,
            imSessionId, anchorId, pkId, reconnect, authCore.ticket, false)
        WebSocketManager.send(enterModel, imProCallBack)
    }

    fun exitRoom(roomId: Long, imCallback: ImCallback<String>) {
        WebSocketManager.send(ImModelFactory.get().createExitRoom(roomId), imCallback)
    }

    fun pollQueue(roomId: String, position: Int, imCallback: ImCallback<String?>) {
        WebSocketManager.send(ImModelFactory.get().createPollQueue(roomId, position), imCallback)
    }

    fun updateQueue(
        roomId: String, audioChannel: AudioChannel, action: Int, targetUid: String, position: Int,
        extra: String?, imCallBack: ImCallback<Any>
    ) {
        WebSocketManager.send(ImModelFactory.get().createUpdateQueue(roomId, audioChannel.value, action, targetUid,
            position, extra), imCallBack)
    }

    /**
     * req_data carries room_id and the packed attachment under "custom", the shape that
     * SendMessageReportActionStrategy reads back from sendMessageReport.
     */
    fun sendCustomMessage(uniqueId: String?, message: ChatRoomMessage, imCallback: ImCallback<String>) {
        val attachment = message.attachment
        // Without an attachment nothing is sent, and the callback gets -1 with an empty message.
        if (attachment == null) {
            imCallback.onError(-1, "")
            return
        }
        val reqData = Json()
        reqData.set("room_id", message.roomId)
        reqData.set("uniqueId", uniqueId)
        // The attachment's JSON text is parsed back into a Json node, so "custom" nests as an
        // object rather than as a string.
        reqData.set("custom", Json.parse(attachment.toJson()))
        WebSocketManager.send(ImModelFactory.get().createRequestData(ImSendRoute.sendMessage, reqData), imCallback)
    }

    fun setImNoticeMsgListener(listener: ImNoticeMsgListener?) {
        // Passing null clears the listener kept here for connection events.
        imNoticeMsgListener = listener
        WebSocketManager.registerImNoticeListener(listener)
    }

    fun destroy() {
        // Clearing isLogin here keeps isDisConnect true after a destroy.
        isLogin = false
        WebSocketManager.destroy()
    }

    override fun onDisconnectCallBack(info: ImErrorInfo) {
        isLogin = false
        // Only a close reported as SelfClose counts as intentional; any other close reason leads
        // to a reconnect.
        val closeSelf = info.closeReason == CallbackCode.SelfClose
        imNoticeMsgListener?.onDisConnection(closeSelf)
        if (!closeSelf) {
            // The reconnect is delayed and passes reconnect=true, so the later login reports
            // onDisReconnectImLogin. If that connect fails, nothing here retries it.
            connect(TimeOutValue.Reconnect.millis, true)
        }
    }

    override fun onNoticeMessage(message: Json) {
        imNoticeMsgListener?.onNotice(message)
    }
}
