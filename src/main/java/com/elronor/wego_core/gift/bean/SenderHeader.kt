/*
 * Holds one gift's summary (id, image, name, price, count, first time and currency) as a Moshi
 * JSON type; init builds one from a UserGiftWallDetails.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.GiftImage

@JsonClass(generateAdapter = true)
data class SenderHeader(
        val id: Int, //礼物id
        val receiveUid: Long, //赠送礼物的用户id
        @GiftImage
        val picUrl: String,//礼物的图片
        val giftName: String,  //礼物的名称
        val goldPrice: Int,  //礼物的价值
        val receiveCount: Int, //礼物的个数
        val firstReceiveTime: Long, // 首次赠送的时间
        val currency: Int,  // 1 金币 2 银币
) {
    /**
     * True only for currency 2; any other code, unknown ones included, counts as not silver.
     */
    fun isSliverGift() = currency == 2

    companion object {
        /**
         * Copies the eight same-named properties one to one, in constructor order.
         */
        fun init(userGiftWallDetails: UserGiftWallDetails) = SenderHeader(
                userGiftWallDetails.id,
                userGiftWallDetails.receiveUid,
                userGiftWallDetails.picUrl,
                userGiftWallDetails.giftName,
                userGiftWallDetails.goldPrice,
                userGiftWallDetails.receiveCount,
                userGiftWallDetails.firstReceiveTime,
                userGiftWallDetails.currency
        )
    }
}
