/*
 * Holds a chat partner's uid and nick, converted to JSON by Moshi and sent through Parcel.
 */
package com.elronor.wego_core.main.live

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PrivacyChat(
    val uid: String,
    val nick: String,
) : Parcelable
