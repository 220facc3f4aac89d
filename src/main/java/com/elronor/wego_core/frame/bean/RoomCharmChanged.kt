/*
 * Record of four required numbers, three Int and one Long, carried as JSON.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomCharmChanged(val audioChannel:Int,
                            val ban:Int,
                            val dayGold:Long,
                            val dayRank:Int)
