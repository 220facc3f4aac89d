/*
 * Pairs an integer key with its room queue entry; both are required.
 */
package com.elronor.wego_core.im.bean.init

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.micro.RoomQueueInfo

@JsonClass(generateAdapter = true)
data class QueueInfo(
        val key: Int,
        val value: RoomQueueInfo
)
