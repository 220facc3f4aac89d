/*
 * Holds a user's medal-wall data: identity, avatar, medal count, owned medal details and worn
 * medals. It can be passed as an Android Parcelable and read from JSON, where the two lists use
 * differently named keys.
 */
package com.elronor.wego_core.medal

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.UserAvatar

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MedalHomeInfo(
    val uid: Long? = 0,
    val erbanNo: Long? = 0,
    val nick: String? = "",
    @UserAvatar
    val avatar: String? = "",
    val userMedalCount: Int? = 0,
    @Json(name = "userTitleDetailVos")
    val medalDetailsInfo: MutableList<MedalDetailInfo>?,
    @Json(name = "userWearTitleVOS")
    val medalWearsInfo: MutableList<MedalWearInfo>?
) : Parcelable
