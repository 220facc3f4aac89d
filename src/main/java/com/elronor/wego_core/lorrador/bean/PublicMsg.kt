/*
 * Parcelable message pairing an integer type with a list of MsgItem entries.
 */
package com.elronor.wego_core.lorrador.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PublicMsg(
    val type: Int,
    val msg: List<MsgItem>
) : Parcelable
