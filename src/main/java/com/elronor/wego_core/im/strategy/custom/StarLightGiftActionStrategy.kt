/*
 * Routes lucky-gift attachments by their second value: 1 takes the proportion path, 2 the
 * full-banner path, and any other value is dropped. Both paths then switch on luckyGiftInfo.status
 * and treat null as StatusAll. StatusView sends only a RoomEvent, StatusScreen only adds the
 * message through IMNetEaseManager.addMessages, and StatusAll does both, event first. The banner
 * path is skipped entirely when the cached tab switch configuration reports the starlight tab
 * disabled. The proportion event is further limited to messages for which interceptMe(uid) returns
 * true.
 */
package com.elronor.wego_core.im.strategy.custom

import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.im.attachment.custom.LuckyGiftAttachment
import com.elronor.wego_core.im.bean.luckygift.LuckyGiftInfo
import com.elronor.wego_core.im.bean.luckygift.StatusType
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.drake.channel.sendEvent
import kotlin.LazyThreadSafetyMode

/**
 * 幸运礼物相关通知
 */
@Routers(
    route = ["sendMessageReport"],
    additional = "80",
)
class StarLightGiftActionStrategy : ImStrategy() {
    /**
     * Read from DemoCache once per strategy instance, on first use, so later cache changes are not
     * seen here. LazyThreadSafetyMode.NONE does no locking, so first access is assumed to come
     * from one thread.
     */
    private val tabSwitchConfigure by lazy(LazyThreadSafetyMode.NONE) {
        DemoCache.readTabSwitchConfigure()
    }

    private fun directParseStarLightGiftFullBanner(
        chatRoomMessage: ChatRoomMessage,
        luckyGiftInfo: LuckyGiftInfo,
    ) {
        // A missing configuration counts as enabled, so the banner still goes out.
        if (tabSwitchConfigure?.isStarlightTabDisable() ?: false) {
            return
        }
        when (luckyGiftInfo.status ?: StatusType.StatusAll) {
            StatusType.StatusView -> {
                starlightGiftRefundCurrencyBanner(luckyGiftInfo)
            }
            StatusType.StatusScreen -> {
                starlightGiftRefundCurrencyProportionPublicMessage(chatRoomMessage)
            }
            StatusType.StatusAll -> {
                starlightGiftRefundCurrencyBannerAllViews(chatRoomMessage, luckyGiftInfo)
            }
        }
    }

    private fun directParseStarlightGiftProportion(
        chatRoomMessage: ChatRoomMessage,
        luckyGiftInfo: LuckyGiftInfo,
    ) {
        // This path has no tab switch check, unlike the banner path.
        when (luckyGiftInfo.status ?: StatusType.StatusAll) {
            StatusType.StatusView -> {
                starlightGiftRefundCurrencyProportion(luckyGiftInfo)
            }
            StatusType.StatusScreen -> {
                starlightGiftRefundCurrencyProportionPublicMessage(chatRoomMessage)
            }
            StatusType.StatusAll -> {
                starlightGiftRefundCurrencyProportionAllViews(
                    chatRoomMessage,
                    luckyGiftInfo
                )
            }
        }
    }

    /**
     * 幸运礼物横幅广播(BannerType=2)
     */
    private fun starlightGiftRefundCurrencyBanner(
        luckyGiftInfo: LuckyGiftInfo,
    ) {
        // Written onto the shared info object before the event, so receivers of the banner event
        // see bannerType 2.
        luckyGiftInfo.bannerType = 2
        sendEvent(
            RoomEvent.startLightGiftRefundCurrencyBanner(luckyGiftInfo),
            null,
        )
    }

    private fun starlightGiftRefundCurrencyBannerAllViews(
        chatRoomMessage: ChatRoomMessage,
        luckyGiftInfo: LuckyGiftInfo,
    ) {
        starlightGiftRefundCurrencyBanner(luckyGiftInfo)
        starlightGiftRefundCurrencyProportionPublicMessage(chatRoomMessage)
    }

    /**
     * 幸运礼物返币通知，仅在 interceptMe(uid) 通过时发送
     */
    private fun starlightGiftRefundCurrencyProportion(
        luckyGiftInfo: LuckyGiftInfo,
    ) {
        // With StatusAll, a false interceptMe still lets the public message through, since only
        // this event is gated.
        if (interceptMe(luckyGiftInfo.uid)) {
            sendEvent(
                RoomEvent.startLightGiftRefundCurrencyProportion(luckyGiftInfo),
                null,
            )
        }
    }

    private fun starlightGiftRefundCurrencyProportionAllViews(
        chatRoomMessage: ChatRoomMessage,
        luckyGiftInfo: LuckyGiftInfo,
    ) {
        starlightGiftRefundCurrencyProportion(luckyGiftInfo)
        starlightGiftRefundCurrencyProportionPublicMessage(chatRoomMessage)
    }

    /**
     * 公屏消息
     */
    private fun starlightGiftRefundCurrencyProportionPublicMessage(
        chatRoomMessage: ChatRoomMessage,
    ) {
        IMNetEaseManager.get().addMessages(chatRoomMessage)
    }

    override fun direct(chatRoomMessage: ChatRoomMessage) {
        val luckyGiftAttachment = chatRoomMessage.attachment as? LuckyGiftAttachment
            ?: return
        val luckyGiftInfo = luckyGiftAttachment._luckyGiftInfo
            ?: return
        // For example, second 1 with a null status reaches
        // starlightGiftRefundCurrencyProportionAllViews.
        when (luckyGiftAttachment.second) {
            1 -> {
                directParseStarlightGiftProportion(chatRoomMessage, luckyGiftInfo)
            }
            2 -> {
                directParseStarLightGiftFullBanner(chatRoomMessage, luckyGiftInfo)
            }
        }
    }
}
