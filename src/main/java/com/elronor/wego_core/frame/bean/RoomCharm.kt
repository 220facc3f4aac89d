/*
 * Holds roomId, timestamps and a latestCharm map of RoomCharmValue that defaults to null.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomCharm(val roomId: Long,
                     val timestamps:Long,
                     val latestCharm:Map<String, RoomCharmValue>? = null)
