/*
 * Holds an optional list of top-three avatars and an optional integer type, both null by default
 * and mutable.
 */
package com.elronor.wego_core.main.live

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RightRank(
    var top3Avatars: List<String>? = null,
    var type: Int? = null,
) : Parcelable
