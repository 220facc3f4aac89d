/*
 * On ChatRoomMemberBlackAdd, parses the member JSON string and announces a blacklist addition to
 * room listeners.
 */
package com.elronor.wego_core.im.strategy.route

import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_framework.parse.Json
import com.drake.channel.sendEvent
import com.elronor.wego_core.moshi.manager.MoshiKit

@Routers(route = ["ChatRoomMemberBlackAdd"])
class MemberBlackAddActionStrategy : ImStrategy() {

    override fun direct(route: String, roomId: String, reqData: Json) {

        var member: ImChatRoomMember? = null
        if (reqData.has("member")) {
            val strMember = reqData.str("member")
            if (!strMember.isNullOrEmpty()) {
                member = MoshiKit.fromJson(ImChatRoomMember::class.java, strMember)
            }
        }
        // A missing, empty or unparseable member returns early. Otherwise the addBlackList event
        // carries the member's accounts value, and it is not sent when isOwner accepts the
        // member's account.
        member.run {
            this ?: return
            if (!AvRoomDataManager.get().isOwner(account)) {
                sendEvent(RoomEvent.addBlackList(accounts), null)
            }
        }
    }


}
