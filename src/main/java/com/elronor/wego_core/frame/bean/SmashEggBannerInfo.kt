/*
 * Holds one smash-egg banner entry read from JSON. Every field is nullable and defaults to null,
 * and the entry reports banner type 5 through IBannerQueueInfo. The qualifier annotations on
 * avatar and giftUrl make Moshi pick separate adapters for those two fields.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.inter.IBannerQueueInfo
import com.elronor.wego_core.moshi.anno.GiftImage
import com.elronor.wego_core.moshi.anno.UserAvatar

/**
 * Description: 砸蛋
 */
@JsonClass(generateAdapter = true)
data class SmashEggBannerInfo(
    @UserAvatar val avatar: String? = null,
    val erban_no: Int? = null,
    @GiftImage val giftUrl: String? = null,
    val giftId: Int? = null,
    val giftName: String? = null,
    val giftNameAr: String? = null,
    val goldPrice: String? = null,
    val nick: String? = null,
    val time: Long? = null,
    val uid: Int? = null,
    val type: Int? = null
) : IBannerQueueInfo {

    override fun getBannerType() = 5
}
