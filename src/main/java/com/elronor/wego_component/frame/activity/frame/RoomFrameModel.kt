/*
 * Leaves the current room. It reads the room info, clears the shared room data and sends an exit
 * event, then tells the socket layer which room was left.
 */
package com.elronor.wego_component.frame.activity.frame

import com.elronor.wego_component.frame.base.BaseFrameModel
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_framework.im.listener.ImCallback
import com.drake.channel.sendEvent

/**
 * 房间model
 */
class RoomFrameModel : BaseFrameModel() {

    /**
     * 退出房间
     */
    fun exitRoomFrame() {
        // The room info is read before release() so its roomId is still available for the socket
        // exit call below.
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        AvRoomDataManager.get().release()

        sendEvent(RoomEvent.exit())
        currentRoomInfo?.let {
            ReUsedSocketFactory.exitRoom(it.roomId, object : ImCallback<String>() {
                override fun onResponse(response: String) {}
                override fun onError(code: Int, message: String) {}
            })
        }
    }

}
