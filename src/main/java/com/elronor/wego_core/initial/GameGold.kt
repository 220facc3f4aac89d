/*
 * Parcelable gold entry read by Moshi. initDefault returns code CODE_DEFAULT (-1) with the default
 * type 1 and an empty name.
 */
package com.elronor.wego_core.initial

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GameGold(
    val code: Int?,
    val type: Int? = 1,
    val name: String? = "",
) : Parcelable {
    companion object {
        fun initDefault() = GameGold(code = CODE_DEFAULT)
        const val CODE_DEFAULT = -1
    }
}
