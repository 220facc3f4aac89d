/*
 * Pairs a medal id, sent as titleId, with its wear position for requests, serialisable to JSON and
 * Parcel.
 */
package com.elronor.wego_core.medal

import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@kotlinx.parcelize.Parcelize
data class MedalWearParam(
    val titleId: Long? = 0,//勋章id
    val pit: Int? = 0
) : Parcelable
