/*
 * A Parcelable agent reference holding only a uid, marked for a Moshi adapter.
 */
package com.elronor.wego_core.main.implicit

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ImplicitAgent(val uid: Long) : Parcelable
