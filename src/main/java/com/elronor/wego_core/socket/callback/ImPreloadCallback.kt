/*
 * Callback for room IM preload results that also carries whether the entry is a reconnect.
 * isReconnect is true only after setReconnect has passed ReconnectState.Reconnect.
 */
package com.elronor.wego_core.socket.callback

import com.elronor.wego_core.im.bean.init.ImRoomInit
import com.elronor.wego_framework.im.constants.ReconnectState
import com.elronor.wego_framework.im.listener.ImCallback

/**
 * 房间初始化预加载回调
 */
abstract class ImPreloadCallback : ImCallback<ImRoomInit>() {

    /**
     * Starts as Connect, so a callback never given a state reports a first connection.
     */
    private var reconnect: ReconnectState = ReconnectState.Connect

    fun isReconnect(): Boolean {
        return reconnect == ReconnectState.Reconnect
    }

    fun setReconnect(reconnect: ReconnectState) {
        this.reconnect = reconnect
    }
}
