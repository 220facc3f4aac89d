/*
 * Parcelable Moshi model holding a nullable list of GameGold entries and a nullable ludoGold
 * string.
 */
package com.elronor.wego_core.initial

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GameGoldConfig(
    val goldConfigs:List<GameGold>?,
    val ludoGold: String?
) : Parcelable
