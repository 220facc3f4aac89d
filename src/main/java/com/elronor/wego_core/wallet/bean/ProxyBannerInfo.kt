/*
 * Holds one banner's id, name, picture, skip type and skip target, each defaulted so a missing
 * JSON key falls back to it.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.main.live.SkipType
import com.elronor.wego_core.moshi.anno.LiveBannerPic

@JsonClass(generateAdapter = true)
data class ProxyBannerInfo(
    val bannerId: Int = 0,

    val bannerName: String = "",

    @LiveBannerPic
    val bannerPic: String = "",

    val skipType: SkipType = SkipType.SkipInvalid,

    val skipUri: String = "",
)
