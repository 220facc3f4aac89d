/*
 * Returns true when every settlement entry in the adapter's data is a Draw. An empty list also
 * returns true, because all() is true on empty input.
 */
package com.caltevex.adapter

import com.elronor.wego_core.lorrador.bean.GameSettleResult

/** 是否所有玩家都是平局。 */
internal class GameSettleIsAllDraw(private val adapter: GameSettleAdapter) : () -> Boolean {
    override fun invoke(): Boolean {
        return adapter.data.all { it.gameSettleResult == GameSettleResult.Draw }
    }
}
