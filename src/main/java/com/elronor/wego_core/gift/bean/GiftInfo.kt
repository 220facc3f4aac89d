package com.elronor.wego_core.gift.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.relationship.bean.RelationshipType
import com.elronor.wego_core.vip.VipLevel
import kotlinx.parcelize.Parcelize

/**
 * 礼物信息
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class GiftInfo(
    val giftId: Int,
    val giftName: String,
    val goldPrice: Int,
    val giftUrl: String,
    val nobleId: VipLevel? = null,
    val nobleName: String? = null,
    val isNobleGift: Boolean,
    val seqNo: Int,
    val giftType: Int,
    val picUrl: String,
    val hasVggPic: Boolean,
    val vggUrl: String? = null,
    val mp4Url: String? = null,
    val hasLatest: Boolean,
    val hasTimeLimit: Boolean,
    val hasEffect: Boolean,
    val isComboGift: Boolean? = null,
    var userGiftPurseNum: Int? = null,
    val isVoice: Boolean? = null,
    val voiceUrl: String? = null,
    val naming: String? = null,
    val isWeekStar: Int? = null,
    val isHelp: Int? = null,
    val lightenNum: Int? = null,
    val giftNum: Int? = null,
    val currency: Int = 1,
    val isLatest: Boolean? = null,
    val isTimeLimit: Boolean? = null,
    val relationshipType: RelationshipType? = null
) : Parcelable
