/*
 * Callbacks that the private chat screen raises for picture, gift, dress-up and room or game
 * sharing actions. Every method except the game-share callback has an empty default body, so
 * implementers override only what they need.
 */
package com.elronor.wego_netease.uikit.delegate

import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.netease.bean.GiveGoodsResult
import com.elronor.wego_core.share.bean.ShareToModel
import com.elronor.wego_core.lorrador.bean.LorradorGameShareInfo

interface PersonalChatDelegate {
    /**
     * 打开图片选择
     */
    fun privacyChatSessionDelegateOnPicSelected(account: String) {}

    /**
     * 打开礼物选择
     */
    fun privacyChatSessionDelegateOnGiftSelected(account: String) {}

    /**
     * 礼物播放事件
     */
    fun privacyChatSessionDelegateOnGiftEffectPlayed(vggUrl: String) {}
    /**
     * An overload of the URL-based callback that passes the full gift object instead of an effect
     * URL.
     */
    fun privacyChatSessionDelegateOnGiftEffectPlayed(giftInfo: GiftInfo) {}

    /**
     * 坐骑换装使用结果
     */
    fun privacyChatSessionDelegateOnDressUpEffectPlayed(giveGoodsResult: GiveGoodsResult) {}

    /**
     * 选择分享房间
     */
    fun privacyChatSessionDelegateOnRoomSharedSelected(shareToModel: ShareToModel) {}

    /**
     * 选择分享游戏
     */
    fun privacyChatSessionDelegateOnLorradorGameSharedSelected(lorradorGameShareInfo: LorradorGameShareInfo)
}
