/*
 * Handles lucky gift win messages by the attachment's second value: 1 goes to the proportion
 * handler and 2 goes to the full-server banner handler, and other values are ignored. The
 * proportion path sends a refund event only for the current user's own win, and it lists the
 * message when the ratio passes the minimum. The banner path sends the banner event unless the tab
 * switch disables it. It lists the message only when the ratio passes the screen threshold and the
 * win came from a different room.
 */
package com.elronor.wego_core.im.strategy.custom

import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.im.attachment.custom.LuckyGiftAttachment
import com.elronor.wego_core.im.bean.luckygift.LuckyGiftInfo
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.drake.channel.sendEvent

/**
 * 幸运礼物中奖订单消息策略
 *
 */

@Routers(route = ["sendMessageReport"], additional = "59")
class LuckyGiftActionStrategy: ImStrategy() {

    /**
     * Read from the cache on first use only and reused after that; NONE mode does no locking
     * around that first read.
     */
    private val tabSwitchConfigure by lazy(LazyThreadSafetyMode.NONE) {
        DemoCache.readTabSwitchConfigure()
    }

    //幸运礼物中奖,全服跑马灯
    private fun parseLuckyGiftFullBanner(message: ChatRoomMessage, luckyGiftInfo: LuckyGiftInfo) {
        if ((tabSwitchConfigure?.isLuckyGiftTabDisable() ?: false)) {
            return
        }
        // Marks the info as a banner type before the same object goes out in the event.
        luckyGiftInfo.bannerType = 1
        sendEvent(RoomEvent.startLightGiftRefundCurrencyBanner(luckyGiftInfo), null)
        //比例超过全屏阈值且不在同一房间时在聊天消息区展示
        if (luckyGiftInfo.proportionGreaterThanScreen() && (!AvRoomDataManager.get().isSameRoom(luckyGiftInfo.roomUidNotNull(), luckyGiftInfo.roomType))) {
            IMNetEaseManager.get().addMessages(message)
        }
    }

    //幸运礼物中奖消息解析
    private fun parseLuckyGiftProportion(message: ChatRoomMessage, luckyGiftInfo: LuckyGiftInfo) {
        //自己的中奖
        if (interceptMe(luckyGiftInfo.uid)) {
            sendEvent(RoomEvent.startLightGiftRefundCurrencyProportion(luckyGiftInfo), null)
        }
        //比例超过最小值时在聊天消息区展示
        if (luckyGiftInfo.proportionGreaterThanMin()) {
            IMNetEaseManager.get().addMessages(message)
        }
    }

    override fun direct(chatRoomMessage: ChatRoomMessage) {
        val attachment = (chatRoomMessage.attachment as? LuckyGiftAttachment) ?: return
        val luckyGiftInfo = attachment._luckyGiftInfo ?: return
        when(attachment.second) {
            //幸运礼物中奖比例消息
            1 -> {
                parseLuckyGiftProportion(chatRoomMessage, luckyGiftInfo)
            }

            //幸运礼物中奖全服跑马灯消息
            2 -> {
                parseLuckyGiftFullBanner(chatRoomMessage, luckyGiftInfo)
            }
        }
    }
}
