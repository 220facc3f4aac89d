/*
 * Converts guild level strings to GuildLevel using exact, case-sensitive matches of "A", "S", "SS"
 * and "SSS", and maps anything else to NONE. Writing sends the enum's value, and NONE's value for
 * null.
 */
package com.elronor.wego_core.moshi.adapter.agency

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.agency.GuildLevel

class GuildLevelAdapter {
    @FromJson
    fun fromJson(value: String): GuildLevel {

        return when (value) {
            "S" -> GuildLevel.LEVEL_S
            "SS" -> GuildLevel.LEVEL_SS
            "SSS" -> GuildLevel.LEVEL_SSS
            "A" -> GuildLevel.LEVEL_A
            else -> GuildLevel.NONE
        }
    }

    @ToJson
    fun toJson(guildLevel: GuildLevel?): String {

        return guildLevel?.value ?: GuildLevel.NONE.value
    }
}
