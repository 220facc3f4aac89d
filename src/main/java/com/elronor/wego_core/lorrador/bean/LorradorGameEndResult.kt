/*
 * Holds a uid, rank and isEscaped for one game-end entry, mapped to JSON and Parcelable.
 */
package com.elronor.wego_core.lorrador.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LorradorGameEndResult(
    val uid: String,
    val rank: Int,
    val isEscaped: Int
) : Parcelable
