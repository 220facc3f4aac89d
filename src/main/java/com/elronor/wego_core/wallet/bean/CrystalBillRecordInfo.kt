/*
 * Carries one bill record read by Moshi; every field is nullable and falls back to its default
 * when its key is absent.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrystalBillRecordInfo(
    val id: Int? = 0,
    val recordTime: Long? = 0L,
    val silvercoinNum: String? = "",
    val type: Int? = 0,
    val uid: Int? = 0,
    val name: String? = ""
)
