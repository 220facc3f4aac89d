/*
 * On ChatRoomMemberKicked, parses the payload as MemberKicked and leaves the room when isOwner
 * accepts the kicked uid. A kickOut event goes out first, then an exitRoom request, and then local
 * room data is released. Any other uid, or a null parse, is ignored.
 */
package com.elronor.wego_core.im.strategy.route

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.im.bean.member.MemberKicked
import com.elronor.wego_core.im.bean.member.MemberKickedWrapper
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_framework.im.listener.ImCallback
import com.elronor.wego_framework.parse.Json
import com.drake.channel.sendEvent

@Routers(route = ["ChatRoomMemberKicked"])
class MemberKickedActionStrategy : ImStrategy() {

    private fun noticeKickOutChatMember(wrapper: MemberKickedWrapper, roomId: String) {
        LogUtil.i("room_log--->IM", "$wrapper: noticeKickOutChatMember --> memberKicked")
        sendEvent(RoomEvent.kickOut(wrapper, roomId), null)
    }

    override fun direct(route: String, roomId: String, reqData: Json) {

        val kicked = MoshiKit.getMoshi().adapter(MemberKicked::class.java).fromJson(reqData.toString()) ?: return

        if (AvRoomDataManager.get().isOwner(kicked.uid)) {
            noticeKickOutChatMember(MemberKickedWrapper.init(kicked), roomId)
            // roomId must hold a number, because toLong throws otherwise. The exitRoom callbacks
            // are empty, so release() is called next whatever the request's outcome.
            ReUsedSocketFactory.exitRoom(roomId.toLong(), object : ImCallback<String>() {
                override fun onResponse(response: String) {}
                override fun onError(code: Int, message: String) {}
            })
            AvRoomDataManager.get().release()
        }
    }


}
