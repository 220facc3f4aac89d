/*
 * Mutable holder of a nullable masterUid, default 0, and a nullable user list.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorradorOutInfo(
    var masterUid: Long? = 0L,
    var users: List<LorradorUserInfo>? = null,
)
