/*
 * Describes one lucky-gift win shown as a banner. Every field has a default, so a partial object
 * can still be built. Helpers turn the nullable numbers into plain values and threshold checks.
 */
package com.elronor.wego_core.im.bean.luckygift

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.moshi.anno.UserAvatar

@JsonClass(generateAdapter = true)
data class LuckyGiftInfo(
    var uid: Long? = 0L,              //中幸运奖用户uid
    val nick: String? = "",           //中幸运奖用户昵称
    @UserAvatar val avatar: String? = "",         //中幸运奖用户头像
    val proportion: Int? = 0,         //倍数
    val outputGold: String? = "",     //中奖金额
    val giftName: String? = "",       //礼物名
    val roomUid: Long? = 0L,          //用户所在房间uid
    val roomType: RoomType = RoomType.VOICE,        //用户所在房间类型
    val showHF: Boolean? = false,      //是否用hf+单位显示
    val giftId: Long? = 0L,
    val status: StatusType? = StatusType.StatusAll,
    var bannerType: Int = BANNER_TYPE_LUCKY_GIFT
) {
    /**
     * True only when bannerType is 2, while the default of 1 marks a lucky-gift banner.
     */
    fun isStarlightGiftType(): Boolean {
        return bannerType == BANNER_TYPE_STAR_LIGHT
    }


    /**
     * Null reads as zero here, the same fallback the threshold checks use: a null proportion fails
     * both the 50 and 250 checks, and 120 passes only the first.
     */
    fun proportionNotNull() = proportion ?: 0
    fun roomUidNotNull() = roomUid ?: 0L

    //倍数不小于50
    fun proportionGreaterThanMin(): Boolean = (proportion ?: 0) >= PROPORTION_50

    //倍数不小于250
    fun proportionGreaterThanScreen(): Boolean = (proportion ?: 0) >= PROPORTION_250

    companion object {
        const val BANNER_TYPE_LUCKY_GIFT = 1
        const val BANNER_TYPE_STAR_LIGHT = 2
        const val PROPORTION_50 = 50
        const val PROPORTION_250 = 250
    }


}
