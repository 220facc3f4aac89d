/*
 * Holds one worn medal for JSON and Parcel transfer; the JSON key titleId fills id, url is read
 * through a UserMedal-qualified adapter, and avatar, erbanNo and nick stay mutable.
 */
package com.elronor.wego_core.medal

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.UserMedal

@JsonClass(generateAdapter = true)
@kotlinx.parcelize.Parcelize
data class MedalWearInfo(
    @Json(name = "titleId") val id: Long = 0,//勋章id
    val details: String? = "",
    val hasVggPic: Boolean? = false,
    val name: String? = "",
    val pit: Int? = 0,
    @UserMedal val url: String? = "",
    val vggUrl: String? = "",
    var avatar: String? = "",
    var erbanNo: String? = "",
    var nick: String? = "",
) : Parcelable
