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
    val nobleName: String?,
    val isNobleGift: Boolean,
    val seqNo: Int,
    val giftType: Int,
    val picUrl: String,
    val hasVggPic: Boolean,
    val vggUrl: String?,
    val mp4Url: String?,
    val hasLatest: Boolean,
    val hasTimeLimit: Boolean,
    val hasEffect: Boolean,
    val isComboGift: Boolean?,
    var userGiftPurseNum: Int?,
    val isVoice: Boolean?,
    val voiceUrl: String?,
    val naming: String?,
    val isWeekStar: Int?,
    val isHelp: Int?,
    val lightenNum: Int?,
    val giftNum: Int?,
    val currency: Int = 1,
    val isLatest: Boolean? = null,
    val isTimeLimit: Boolean? = null,
    val relationshipType: RelationshipType? = null
) : Parcelable {
    /** A gift from the user's package. */
    val isPackageGift: Boolean get() = giftType == GiftType.Package.value

    /** Paid in game currency (as GiftReceiveInfo reads it). */
    val isGameGift: Boolean get() = currency == 2

    /** A relationship gift (as GiftReceiveInfo.isRelationshipGift reads it): sending checks the bound relation first. */
    val isRelationshipBindGift: Boolean get() = giftType == GiftType.Relation.value
}
