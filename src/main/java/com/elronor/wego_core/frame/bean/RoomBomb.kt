/*
 * Immutable record of seven Int, Long and Boolean values that RoomBombJsonAdapter reads and
 * writes.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomBomb(
    val blastGrade: Int,
    val rocketGrade: Int,
    val rocketTime: Int,
    val rocketWater: Long,
    val roomId: Long,
    val showEgg: Boolean,
    val uid: Long
)
