package com.elronor.wego_core.gift.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.GiftImage
import com.elronor.wego_core.moshi.anno.UserAvatar

import java.io.Serializable

/**
 * Moshi's generated adapter rejects JSON that lacks a non-null field without a default, while a
 * missing currency falls back to 1.
 */
@JsonClass(generateAdapter = true)
data class SendGiftResult(
    val uid: Long,
    @UserAvatar
    val avatar: String,//用户头像
    val nick: String,//用户昵称
    val targetUid: Long,//目标用户userid
    val targetUids: List<Long>?,//收礼人userIds
    @UserAvatar
    val targetAvatar: String?,//第一个收礼用户头像
    val targetNick: String?,//收礼用户昵称
    val giftId: Int,//礼品id
    val giftType: Int,//礼物,0普通 1守护
    @GiftImage
    val giftUrl: String,//礼物图片
    val hasVggPic: Boolean,//是否有动画
    val vggUrl: String?,//礼物动画
    val giftName: String,//礼物名称
    val goldPrice: Int,//赠送金币
    val giftNum: Int,//个数
    val voiceUrl: String?,//音频文件
    val experLevel: Int,//用户魅力等级
    val userGiftPurseNum: Int,//用户普通礼包剩余num
    val useGiftPurseGold: Int,//用户普通礼包使用了多少gold
    val usePeaNum: Int,//消耗豆豆数量
    val realGiftId: Int,//真实的giftId
    val isTop: Int,//同样礼物中实际的最大值
    val currency: Int = 1//礼物货币类型 1: 金豆 2: 水晶
) : Serializable {
    /**
     * Only currency 2 is crystal; 1, any other value, and the missing-field default are not.
     */
    fun isCrystalGift() = currency == 2//是否是水晶礼物
}
