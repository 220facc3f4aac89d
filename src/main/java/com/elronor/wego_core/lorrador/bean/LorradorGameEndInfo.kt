package com.elronor.wego_core.lorrador.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs each results element to be Parcelable, and LorradorGameEndResult is.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class LorradorGameEndInfo(
    val gameMode: Int,
    val gameRoundId: String,
    val results: List<LorradorGameEndResult>
) : Parcelable
