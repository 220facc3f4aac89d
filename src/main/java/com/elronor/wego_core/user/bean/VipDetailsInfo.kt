package com.elronor.wego_core.user.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.VipIconImage
import com.elronor.wego_core.moshi.anno.VipStaticBackground
import com.elronor.wego_core.moshi.anno.VipStaticEntranceEffect
import com.elronor.wego_core.moshi.anno.VipStaticShoulders
import com.elronor.wego_core.vip.VipLevel
import kotlinx.parcelize.Parcelize

/**
 * describe: VIP相关信息
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class VipDetailsInfo(
    // 等级
    @Json(name = "vipId")
    val vipLevelInfo: VipLevel?,
    // 等级名称
    val vipName: String?,
    // 头像气泡
    val bubbleUrl: String?,
    // vip图标
    @VipIconImage
    val vipIcon: String?,
    // vip等级图标
    @VipIconImage
    val vipGradeUrl: String?,
    // vip勋章
    val vipMedal: String?,
    //是否支持GIF头像
    val gifAvatarUpload:Boolean?,
    // 个人资料卡片
    @VipStaticBackground
    val personalDataCardUrlNew: String?,
    // 肩章（动效）
    val shouldersVggUrl: String?,
    // 用户主页背景
    @VipStaticBackground
    val personalHomepageUrlNew: String?,
    // 用户主页肩章（静态）
    @VipStaticShoulders
    val personalHomepageShouldersUrlNew: String?,
    // 入场特效
    @VipStaticEntranceEffect
    val entranceEffectUrlNew: String?,
    // 剩余时间
    val residueTime: Long?,
    // 房间在线用户
    val roomOnlineUserUrl: String?
) : Parcelable
