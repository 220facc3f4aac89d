/*
 * Nullable sign-in prize record, decoded by Moshi and passable as a Parcelable: a day count, a
 * list of prize entries and two flags.
 */
package com.elronor.wego_core.main.mission

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SignPrizeConfigVo(
    var signDay: Int? = null,
    var signPrizeConfigDTOS: List<SignPrizeConfigDTOS?>? = null,
    var singStatus: Boolean? = null,
    var today: Boolean? = null,
) : Parcelable
