/*
 * Immutable record of a user's name, uid and color, all required strings.
 */
package com.elronor.wego_core.lorrador.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MsgUser(
    val name: String,

    val uid: String,

    val color: String
): Parcelable
