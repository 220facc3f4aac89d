/*
 * Holds one face report, whose comma-separated index text is parsed again on each read of indexes.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorradorFaceReportInfo(val faceId: Int, val uid: Long, val resultIndexes: String?) {
    val indexes: List<Int>?
        get() {
            if (resultIndexes.isNullOrEmpty()) {
                return null
            }
            // For example, "3,7" gives [3, 7].
            return resultIndexes.split(",").map { it.toInt() }
        }
}
