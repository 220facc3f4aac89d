/*
 * Pairs an optional room id with an optional list of game entries, both null by default.
 */
package com.elronor.wego_core.game

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class GamesInfo(
    val roomId: Int? = null,
    val list: List<GameDetailInfo>? = null
) : Parcelable
