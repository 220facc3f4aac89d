/*
 * Two mutable flags plus operateUid, all defaulted, for Moshi JSON mapping.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomAttention(var isShowShare: Boolean = false, var isAttention: Boolean = false, var operateUid: Long = 0)
