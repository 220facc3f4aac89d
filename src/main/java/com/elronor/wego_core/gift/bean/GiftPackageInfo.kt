/*
 * Gift list with a version number, where an omitted version defaults to 0; both Moshi and
 * Parcelable support are generated.
 */
package com.elronor.wego_core.gift.bean

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class GiftPackageInfo(
    val giftVersion: Int? = 0,
    val gift: List<GiftInfo>? = null,
) : Parcelable
