package com.elronor.wego_core.face.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 表情信息
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class FaceInfo(
    val id: Int,
    val cnName: String? = null,
    val enName: String? = null,
    val group: Int? = null,
    val totalImageCount: Int = 0,
    val iconImageIndex: Int = 0,
    val animationIndexStart: Int = 0,
    val animationIndexEnd: Int = 0,
    val animationDuration: Int = 0,
    val resultCount: Int = 0,
    val repeat: Int = 0,
    val repeatCount: Int = 0,
    val resultIndexStart: Int = 0,
    val resultIndexEnd: Int = 0,
    val resultDuration: Int = 0,
    val displayType: Int = 0,
    val isNobleFace: Boolean? = null,
    val picturesRootDirectory: String? = null
) : Parcelable {

    /**
     * The frame image [index] of this face inside the unpacked face package.
     */
    fun getFacePath(index: Int): String = "$picturesRootDirectory/${enName}_$index.png"
}
