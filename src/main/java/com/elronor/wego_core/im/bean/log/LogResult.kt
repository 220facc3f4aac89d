/*
 * Holds a day number and log id that Moshi reads from JSON.
 */
package com.elronor.wego_core.im.bean.log

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogResult(
    val day : Int,
    val logId : Long
)
