/*
 * Converts the integer game mode code in JSON to a GameMode and back for Moshi. Codes 1 to 4 map
 * to Entertainment, Battle, Item and Gold.
 */
package com.elronor.wego_core.moshi.adapter.lorrador

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.lorrador.bean.GameMode

/**
 * desc：游戏模式类型转换适配器
 */
class LorradorGameModeAdapter {

    @FromJson
    fun fromJson(value: Int?): GameMode {
        return when (value) {
            1 -> {
                GameMode.Entertainment
            }
            2 -> {
                GameMode.Battle
            }
            3 -> {
                GameMode.Item
            }
            4 -> {
                GameMode.Gold
            }
            else -> {
                // Unknown codes fall back to Battle, and so does a JSON null, since the parameter
                // is Int?.
                GameMode.Battle
            }
        }
    }

    @ToJson
    fun toJson(gameMode: GameMode?): Int {
        // A null mode is written as Entertainment's value, not as Battle's, so the write default
        // differs from the read fallback.
        return (gameMode ?: GameMode.Entertainment).value
    }
}
