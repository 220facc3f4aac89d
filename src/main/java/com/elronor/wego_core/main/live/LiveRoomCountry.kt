/*
 * Holds country data that Moshi parses through a generated adapter and that Android can pass as a
 * Parcelable. countryIcon uses the NationalFlag-qualified adapter, and clickCount and
 * lastClickDate are mutable with zero defaults.
 */
package com.elronor.wego_core.main.live

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.NationalFlag
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LiveRoomCountry(
    val countryFlag: Boolean?,
    @NationalFlag val countryIcon: String?,
    val continentCountryName: String?,
    val countryShort: String? = null,
    val continentGroup: Int? = null,
    val countryNames: List<String>? = null,
    var clickCount: Int = 0,
    var lastClickDate: Long = 0
) : Parcelable
