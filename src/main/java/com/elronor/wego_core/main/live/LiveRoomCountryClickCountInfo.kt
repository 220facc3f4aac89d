/*
 * Pairs a nullable countryShort with a click count that defaults to zero, for Moshi and Parcelable
 * use.
 */
package com.elronor.wego_core.main.live

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LiveRoomCountryClickCountInfo(
    val countryShort: String?,
    val clickCount: Int = 0
) : Parcelable
