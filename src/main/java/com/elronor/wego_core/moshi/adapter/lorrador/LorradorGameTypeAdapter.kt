/*
 * Maps the numeric game id to GameType for Moshi. Ids run from 1001 (Ludo) to 1007 (UMO) in the
 * order of the branches below.
 */
package com.elronor.wego_core.moshi.adapter.lorrador

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.lorrador.bean.GameType

/**
 * desc：游戏类型转换适配器
 */
class LorradorGameTypeAdapter {

    @FromJson
    fun fromJson(value: Int?): GameType {
        return when (value) {
            1001 -> {
                GameType.Ludo
            }
            1002 -> {
                GameType.Bumper
            }
            1003 -> {
                GameType.Dominoes
            }
            1004 -> {
                GameType.Ball
            }
            1005 -> {
                GameType.Jackaroo
            }
            1006 -> {
                GameType.Baloot
            }
            1007 -> {
                GameType.UMO
            }
            else -> {
                // Ids outside 1001 to 1007, such as 0 or 1008, and a JSON null all become Invalid,
                // so the result is never null.
                GameType.Invalid
            }
        }
    }

    @ToJson
    fun toJson(gameType: GameType?): Int {
        // A null game type is written as Invalid's value, matching the read fallback.
        return (gameType ?: GameType.Invalid).value
    }
}
