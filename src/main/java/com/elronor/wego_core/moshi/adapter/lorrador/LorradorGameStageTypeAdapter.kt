/*
 * Maps the integer stage code to GameStageType for Moshi: 1 is Playing, 2 is Prepare, and
 * everything else is Looking.
 */
package com.elronor.wego_core.moshi.adapter.lorrador

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.lorrador.bean.GameStageType

/**
 * desc：游戏阶段类型获取适配器
 */
class LorradorGameStageTypeAdapter {

    /**
     * Takes a non-null Int, so only numeric codes reach the Looking fallback.
     */
    @FromJson
    fun fromJson(value: Int): GameStageType {
        return when (value) {
            1 -> {
                GameStageType.Playing
            }
            2 -> {
                GameStageType.Prepare
            }
            else -> {
                GameStageType.Looking
            }
        }
    }

    @ToJson
    fun toJson(gameStageType: GameStageType?): Int {
        // A null stage is written as Looking's value, the same case fromJson uses as its fallback.
        return (gameStageType ?: GameStageType.Looking).value
    }
}
