/*
 * Keeps the room's stored charm map in AvRoomDataManager.roomCharmInfo in step with charm
 * attachments and signals UI changes. Only attachments whose second is 1 or 3 and that carry a
 * latestCharm map are used. The first map is stored as is and announced with a room-wide
 * roomCharmChanged event with no position. Later maps are compared key by key with the stored one.
 * Each new or changed key held by a mic-queue member that has a chatRoomMember emits
 * roomCharmChanged with that member's mic position, and then the stored map is replaced.
 */
package com.elronor.wego_core.im.strategy.custom

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.frame.bean.RoomCharmValue
import com.elronor.wego_core.im.attachment.custom.RoomCharmAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.drake.channel.sendEvent

/**
 * 房间魅力变化通知
 */
@Routers(
    route = ["sendMessageReport"],
    additional = "100021")
class RoomCharmActionStrategy : ImStrategy() {
    override fun direct(chatRoomMessage: ChatRoomMessage) {
        val roomCharmAttachment = chatRoomMessage.attachment
                as? RoomCharmAttachment ?: return
        if (roomCharmAttachment.second != 1 &&
            roomCharmAttachment.second != 3) {
            return
        }
        val roomCharm = roomCharmAttachment._roomCharm
        val latestCharm = roomCharm?.latestCharm ?: return
        LogUtil.d(
            "RoomCharmActionStrategy",
            "direct --> latestCharm : $latestCharm; thread : ${Thread.currentThread().name}"
        )
        val currentCharmInfo = AvRoomDataManager.get().roomCharmInfo
        if (currentCharmInfo == null) {
            AvRoomDataManager.get().roomCharmInfo = latestCharm
            sendEvent(
                RoomEvent.roomCharmChanged(),
                null,
            )
        } else {
            // Only keys in the new map are visited, so an account that drops out of it produces no
            // event.
            for (key in latestCharm.keys) {
                val charmValue: RoomCharmValue? = currentCharmInfo[key]
                // An account missing from the stored map counts as changed, and the continue below
                // keeps it from reaching the giftValue comparison.
                if (charmValue == null) {
                    val memberInfo = AvRoomDataManager.get()
                        .getRoomQueueMemberInfoByAccount(key)
                    if (memberInfo != null) {
                        if (memberInfo.chatRoomMember == null) {
                            continue
                        }
                        val position = memberInfo.micInfo.position
                        LogUtil.d("RoomCharmActionStrategy", "position : $position")
                        sendEvent(
                            RoomEvent.roomCharmChanged(position),
                            null,
                        )
                    }
                    continue
                }
                // Only giftValue is compared: stored 100 and new 100 skip the account, while new
                // 120 emits an event for its mic position.
                if (latestCharm[key]!!.giftValue == charmValue.giftValue) {
                    continue
                }
                val roomQueueMemberInfo = AvRoomDataManager.get()
                    .getRoomQueueMemberInfoByAccount(key)
                if (roomQueueMemberInfo != null) {
                    if (roomQueueMemberInfo.chatRoomMember == null) {
                        continue
                    }
                    val position = roomQueueMemberInfo.micInfo.position
                    LogUtil.d("RoomCharmActionStrategy", "position : $position")
                    sendEvent(
                        RoomEvent.roomCharmChanged(position),
                        null,
                    )
                }
            }
            // Replaced only after the loop, so every comparison above reads the previous map.
            AvRoomDataManager.get().roomCharmInfo = latestCharm
        }
    }
}
