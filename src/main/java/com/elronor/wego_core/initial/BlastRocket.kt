/*
 * Holds nine integer settings with defaults; Moshi generates a JSON adapter for it, so JSON keys
 * that are absent fall back to these defaults.
 */
package com.elronor.wego_core.initial

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlastRocket(
    val show: Int = 8000,
    val grade1: Int = 160000,
    val grade2: Int = 400000,
    val grade3: Int = 800000,
    val grade4: Int = 1440000,
    val grade5: Int = 2400000,
    val grade6: Int = 4000000,
    val grade7: Int = 6400000,
    val time: Int = 300000
)
