/*
 * Maps the integer settlement result to GameSettleResult for Moshi: 1 is Lose, 2 is Win and 3 is
 * Draw.
 */
package com.elronor.wego_core.moshi.adapter.lorrador

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.lorrador.bean.GameSettleResult

/**
 * desc：游戏状态返回类型（1.失败 2.胜利）
 */
class LorradorGameSettleResultAdapter {

    @FromJson
    fun fromJson(value: Int?): GameSettleResult {
        return when (value) {
            1 -> {
                GameSettleResult.Lose
            }
            2 -> {
                GameSettleResult.Win
            }
            3 -> {
                GameSettleResult.Draw
            }
            else -> {
                // Any other code, including 0 and a JSON null, gives None, so the result is never
                // null.
                GameSettleResult.None
            }
        }
    }

    @ToJson
    fun toJson(gameSettleResult: GameSettleResult?): Int {
        // A null result is written as None's value, the same case the read side falls back to.
        return (gameSettleResult ?: GameSettleResult.None).value
    }
}
