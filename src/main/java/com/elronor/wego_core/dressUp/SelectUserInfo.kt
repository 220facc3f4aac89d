/*
 * Pairs numeric uid and erbanNo with non-null nickname and avatar strings, with a JSON adapter
 * generated by Moshi.
 */
package com.elronor.wego_core.dressUp

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectUserInfo(
    val uid: Long,
    val erbanNo: Long,
    val nickname: String,
    val avatar: String
)
