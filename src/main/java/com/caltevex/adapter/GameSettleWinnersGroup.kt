/*
 * Collects the entries whose teamIndex matches the first entry's, so list order decides the
 * winning team. An empty list gives an empty result.
 */
package com.caltevex.adapter

import com.elronor.wego_core.lorrador.bean.LorradorUserInfo

/** 与列表第一位玩家同队的玩家。 */
internal class GameSettleWinnersGroup(private val adapter: GameSettleAdapter) : () -> List<LorradorUserInfo> {
    override fun invoke(): List<LorradorUserInfo> {
        val all = adapter.data
        val winner = all.firstOrNull()
        return all.filter { it.teamIndex == winner?.teamIndex }
    }
}
