/*
 * Thin facade over ReUsedWebSocketManager for IM setup, room entry and exit, mic queue changes,
 * custom messages, notice listeners and teardown. Most methods forward their arguments unchanged.
 * pollQueue first looks up the room id in AvRoomDataManager and drops invalid requests, and
 * sendCustomMessage supplies a do-nothing callback when none is given. @JvmStatic and
 * @JvmOverloads let Java call some methods statically and omit the optional callback.
 */
package com.elronor.wego_core.socket.controller

import com.elronor.wego_core.env.UriSetting
import com.elronor.wego_core.frame.bean.AudioChannel
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.socket.callback.ImPreloadCallback
import com.elronor.wego_framework.im.constants.ReconnectState
import com.elronor.wego_framework.im.listener.ImCallback
import com.elronor.wego_framework.im.listener.ImNoticeMsgListener

/**
 * 复用式Socket工厂类
 */
object ReUsedSocketFactory {

    /**
     * 初始化im
     */
    fun initIm() {
        ReUsedWebSocketManager.initIm()
    }

    /**
     * 初始化房间Im
     */
    fun initIMSocket(uriSetting: UriSetting) {
        ReUsedWebSocketManager.initIMSocket(uriSetting)
    }

    /**
     * 是否不可用
     */
    fun isDisConnect(): Boolean {
        return ReUsedWebSocketManager.isDisConnect()
    }

    /**
     * 进入房间初始化所有Im
     */
    fun enterWithOpenChatRoom(
        roomId: Long, roomType: RoomType, imSessionId: String?, anchorId: String?, pkId: String?,
        reconnect: ReconnectState,
        imProCallBack: ImPreloadCallback
    ) {
        ReUsedWebSocketManager.enterWithOpenChatRoom(
            roomId, roomType, imSessionId, anchorId, pkId, reconnect, imProCallBack
        )
    }

    /**
     * 退出房间
     */
    fun exitRoom(roomId: Long, imCallback: ImCallback<String>) {
        ReUsedWebSocketManager.exitRoom(roomId, imCallback)
    }

    /**
     * 下麦
     */
    @JvmStatic
    fun pollQueue(position: Int, imCallback: ImCallback<String?>) {
        val roomInfo = AvRoomDataManager.get().getRoomInfo()
        // Position -1 is still forwarded. Lower values, or no room, return without calling
        // imCallback, so the caller gets no response.
        if (roomInfo == null || position < -1) {
            return
        }
        ReUsedWebSocketManager.pollQueue(
            roomInfo.roomId.toString(),
            position,
            imCallback
        )
    }

    /**
     * 更新麦位状态
     */
    fun updateQueue(
        roomId: String, audioChannel: AudioChannel,
        action: Int, targetUid: String, position: Int = 0, extra: String? = null,
        imCallBack: ImCallback<Any>
    ) {
        // Omitted position and extra are sent as 0 and null.
        ReUsedWebSocketManager.updateQueue(
            roomId, audioChannel, action, targetUid,
            position, extra, imCallBack
        )
    }

    /**
     * 发送自定义消息
     */
    @JvmStatic
    @JvmOverloads
    fun sendCustomMessage(
        uniqueId: String?,
        message: ChatRoomMessage,
        imCallback: ImCallback<String>? = null
    ) {
        // A no-op callback stands in so the manager always receives a non-null one, and responses
        // and errors are then discarded.
        if (imCallback == null) {
            ReUsedWebSocketManager.sendCustomMessage(
                uniqueId, message, object : ImCallback<String>() {
                    override fun onResponse(response: String) {}
                    override fun onError(code: Int, message: String) {}
                })
        } else {
            ReUsedWebSocketManager.sendCustomMessage(uniqueId, message, imCallback)
        }
    }

    /**
     * 设置cmd广播监听
     */
    @JvmStatic
    fun setImNoticeMsgListener(listener: ImNoticeMsgListener?) {
        ReUsedWebSocketManager.setImNoticeMsgListener(listener)
    }

    /**
     * 销毁
     */
    @JvmStatic
    fun destroy() {
        ReUsedWebSocketManager.destroy()
    }
}
