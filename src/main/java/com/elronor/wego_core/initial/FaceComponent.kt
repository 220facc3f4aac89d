/*
 * Parcelable record read through Moshi's generated adapter; createTime is the only parameter with
 * a default value, null.
 */
package com.elronor.wego_core.initial

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FaceComponent(
    val id: Int,
    val version: String?,
    val status: Int,
    val createTime: Long? = null,
    val json: String?
) : Parcelable
