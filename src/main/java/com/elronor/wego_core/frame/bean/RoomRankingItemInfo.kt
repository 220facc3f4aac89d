package com.elronor.wego_core.frame.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.user.bean.Gender
import kotlinx.parcelize.Parcelize

/**
 * 房间贡献榜条目
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class RoomRankingItemInfo(
    val age: Int = 0,
    val avatar: String? = null,
    val charmLevel: Int? = null,
    val ctrbUid: Long = 0L,
    val experLevel: Int? = null,
    val gender: Gender = Gender.Invalid,
    val growthLevel: Int? = null,
    val nick: String? = null,
    val rank: Int = 0,
    val sumGold: Long? = null,
    val sumDiamond: String? = null,
    val uid: Long? = null,
    val vipId: Int? = null,
    val vipGradeUrl: String? = null,
    val growthLevelPic: String? = null,
    val experLevelPic: String? = null,
    val charmLevelPic: String? = null,
    val headwearUrl: String? = null,
    val headwearVggUrl: String? = null,
    override var itemType: Int = 0,
    val countryIcon: String? = null,
    var weekTopList: List<RoomRankingItemInfo>? = null
) : MultiItemEntity, Parcelable
