/*
 * Holds one gift-wall entry and the users who sent that gift; the JsonClass annotation makes Moshi
 * use the UserGiftWallDetailsJsonAdapter class for this type, and picUrl is read through the
 * GiftImage-qualified adapter.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.GiftImage

@JsonClass(generateAdapter = true)
data class UserGiftWallDetails(
    /**
     * 礼物id
     */
    val id: Int,
    /**
     * 用户id
     */
    val receiveUid: Long,
    /**
     * 礼物图片
     */
    @GiftImage
    val picUrl: String,
    /**
     * 礼物名
     */
    val giftName: String,
    /**
     * 礼物单价
     */
    val goldPrice: Int,
    /**
     * 收到改礼物数量
     */
    val receiveCount: Int,
    /**
     * 第一次收到的时间, 时间戳
     */
    val firstReceiveTime: Long,
    /**
     * 金币类型
     */
    val currency: Int,
    /**
     * 赠送该礼物的用户信息
     */
    val senderInfos: List<SenderUserInfo>?
) {
    /**
     * True only when currency equals 2; any other value gives false.
     */
    val isSliverGift get() = currency == 2;
}
