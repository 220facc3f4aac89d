/*
 * Handles room manager add and remove notices for one member. The member JSON is parsed, and its
 * isManager flag is copied onto that member's seat entry if they hold one. The route then picks
 * the add or remove path. Both paths refresh the cached owner member when isOwner accepts the
 * account, and post roomManagerChanged with true for add and false for remove.
 */
package com.elronor.wego_core.im.strategy.route

import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_framework.parse.Json

import com.drake.channel.sendEvent
import com.elronor.wego_core.moshi.manager.MoshiKit

@Routers(route = ["ChatRoomManagerAdd", "ChatRoomManagerRemove"], group = "RoomManagerChangedActionStrategy")
class RoomManagerChangedActionStrategy : ImStrategy() {

    companion object {
        const val TAG = "RoomManagerChangedActionStrategy"
    }

    public override fun direct(route: String, roomId: String, reqData: Json) {
        //解析用户信息
        val member = if (reqData.has("member")) {
            val value = reqData.str("member")
            if (value == null || value.isEmpty()) null else (MoshiKit.fromJson<ImChatRoomMember>(ImChatRoomMember::class.java, value))
        } else null
        if (member == null) return  //用户信息为空，无法解析 return

        // 更新派发数据-用户管理员状态
        updateRoomQueueMemberInfo(member)
        // Any route other than ChatRoomManagerAdd takes the removal path; the annotation registers
        // only these two routes.
        if ("ChatRoomManagerAdd" == route) {
            addRoomManagerMember(route,roomId,member,reqData)
        } else {
            removeRoomManagerMember(member)
        }
    }

    /**
     * 增加管理员成员
     */
    private fun addRoomManagerMember(route: String?, roomId: String?, member: ImChatRoomMember, reqData: Json?) {
        val imMessage = ChatRoomMessage()
        imMessage.setRoute(route)
        imMessage.setRoomId(roomId)
        imMessage.setImChatRoomMember(member)
        // 判断如果是房主加入直播间则覆盖缓存数据
        if (AvRoomDataManager.get().isOwner(member.account)) {
            AvRoomDataManager.get().setOwnerMember(member)
        }

        // 通知 UI 刷新成员管理员变化状态
        noticeManagerChange(true, member.accounts)
    }

    /**
     * 通知 UI 刷新成员管理员变化状态
     */
    private fun noticeManagerChange(isManager: Boolean, accounts: String?) {
        // A null accounts value is sent as an empty string, so the event always carries a non-null
        // account.
        sendEvent(RoomEvent.roomManagerChanged(isManager, accounts ?: ""), null)
    }

    private fun removeRoomManagerMember(member: ImChatRoomMember) {
        // 判断如果是房主退出直播间则insert缓存数据
        if (AvRoomDataManager.get().isOwner(member.account)) {
            AvRoomDataManager.get().setOwnerMember(member)
        }

        // 通知 UI 刷新成员管理员变化状态
        noticeManagerChange(false, member.accounts)
    }

    /**
     * 更新派发数据-用户管理员状态
     */
    private fun updateRoomQueueMemberInfo(member: ImChatRoomMember) {
        // A member with no seat entry is skipped. For a seated member, only the isManager flag is
        // overwritten, so the seat data agrees with the notice on manager status.
        val roomQueueMemberInfo = AvRoomDataManager.get()
            .getRoomQueueMemberInfoByAccount(member.accounts)
        if (roomQueueMemberInfo == null) return
        if (roomQueueMemberInfo.chatRoomMember != null) roomQueueMemberInfo.chatRoomMember?.isManager =
            member.isManager
    }
}
