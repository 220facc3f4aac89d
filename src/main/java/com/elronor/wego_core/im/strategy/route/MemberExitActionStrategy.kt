/*
 * Processes chatRoomMemberExit. For a member who leaves while seated, it asks the server to take
 * the seat back through pollQueue, clears the seat locally and announces the downMic. In every
 * case past the guards it then stores the new online count and fires onlineMemberChanged. Nothing
 * happens without a uid or without current room info.
 */
package com.elronor.wego_core.im.strategy.route

import androidx.core.util.forEach
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_framework.im.listener.ImCallback
import com.elronor.wego_framework.parse.Json
import com.drake.channel.sendEvent

@Routers(route = ["chatRoomMemberExit"])
class MemberExitActionStrategy : ImStrategy() {


    /**
     * Both callbacks are empty, so a failed pollQueue leaves no trace and does not stop the local
     * clearing that follows.
     */
    private fun downMicroPhoneBySdk(position: Int) {
        ReUsedSocketFactory.pollQueue(position, object : ImCallback<String?>() {
            override fun onResponse(response: String?) {}
            override fun onError(code: Int, message: String) {}
        })
    }

    private fun noticeDownMic(position: Int, account: String) {
        sendEvent(RoomEvent.downMic(account, position), null)
    }

    override fun direct(route: String, roomId: String, reqData: Json) {

        val account = reqData.optLong("uid", -1)
        if (account == -1L ) {
            return
        }

        AvRoomDataManager.get().currentRoomInfo ?: return

        val onLineCount = reqData.num("online_num")
        // Mute state is dropped for any leaving uid, seated or not.
        AvRoomDataManager.get().removeMicMuteState(account)

        if (AvRoomDataManager.get().isOnMic(account)) {
            LogUtil.i("room_log--->IM", "chatRoomMemberExit --> account : $account")
            downMicroPhoneBySdk(AvRoomDataManager.get().getMicPosition(account))
            AvRoomDataManager.get().mMicQueueMemberMap.apply {
                run loop@{
                    // Only the first seat holding this account is cleared and announced, because
                    // return@loop ends the scan there.
                    forEach { key, value ->
                        if (value?.chatRoomMember?.account == account) {
                            value.apply {
                                chatRoomMember = null
                            }
                            noticeDownMic(key, account.toString())
                            return@loop
                        }
                    }
                }
            }
        }
        AvRoomDataManager.get().setOnlineMemberCount(onLineCount)
        sendEvent(RoomEvent.onlineMemberChanged(), null)
    }


}
