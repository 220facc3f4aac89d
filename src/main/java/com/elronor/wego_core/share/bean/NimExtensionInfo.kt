/*
 * Moshi-serialized age and country icon pair; init() builds one with age 0 and an empty icon
 * rather than the null default.
 */
package com.elronor.wego_core.share.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.NationalFlag

/**
 * NIM扩展参数信息
 */
@JsonClass(generateAdapter = true)
data class NimExtensionInfo(
    val age: Int? = 0,
    @NationalFlag
    val countryIcon: String? = null

) {
    companion object {
        fun init(): NimExtensionInfo {
            return NimExtensionInfo(0, "")
        }
    }
}
