package com.elronor.wego_core.gift.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 送礼列表
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class GiftListInfo (
    val gift : List<GiftInfo>?,
    val giftVersion : String?
) : Parcelable
