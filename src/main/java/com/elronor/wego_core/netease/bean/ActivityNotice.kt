/*
 * Immutable notice with optional picture, title, link and description, parsed by a Moshi-generated
 * adapter and storable in Bundles via Parcelable or Serializable.
 */
package com.elronor.wego_core.netease.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class ActivityNotice(
    val picUrl: String? = null,
    val title: String? = null,
    val webUrl: String? = null,
    val desc: String? = null
):Parcelable,Serializable
