/*
 * Holds a uid and a death flag, readable by Moshi and passable in Android parcels.
 */
package com.elronor.wego_core.lorrador.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LorradorSelfDieStatus(
  val uid: String,
  val isDeath: Boolean
) : Parcelable
