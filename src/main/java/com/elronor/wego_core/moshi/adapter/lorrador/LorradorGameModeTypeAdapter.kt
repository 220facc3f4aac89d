/*
 * Maps the integer start-mode code to GameModeType for Moshi: 1 is Matching, 2 is Private, and any
 * other value is Matching.
 */
package com.elronor.wego_core.moshi.adapter.lorrador

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.lorrador.bean.GameModeType

/**
 * desc：游戏开始模式类型转换适配器
 */
class LorradorGameModeTypeAdapter {

    @FromJson
    fun fromJson(value: Int): GameModeType {
        return when (value) {
            1 -> {
                GameModeType.Matching
            }
            2 -> {
                GameModeType.Private
            }
            else -> {
                GameModeType.Matching
            }
        }
    }

    @ToJson
    fun toJson(gameModeType: GameModeType?): Int {
        // A null type is written as 0, which fromJson reads back as Matching.
        return gameModeType?.value ?: 0
    }
}
