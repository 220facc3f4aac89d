/*
 * Builds the result list's adapter directly from four players on two teams and binds its rows by
 * hand, without opening a screen. Each group row holds two players, one on top and one on the
 * bottom, so four players give two rows. The winners' group is bound at position 0 and the losers'
 * at position 1.
 */
package com.caltevex.adapter

import android.widget.FrameLayout
import com.elronor.wego_core.lorrador.bean.GameSettleResult
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The result screen's list groups a team game by team, the winners first, a loss signed "-". */
@RunWith(RobolectricTestRunner::class)
class GameSettleAdapterTest {

    /**
     * Lets each player state only uid, nick, team, result and gold.
     */
    private fun player(uid: Long, nick: String, team: Int, result: GameSettleResult, gold: Float?) =
        LorradorUserInfo(uid = uid, nick = nick, teamIndex = team, gameSettleResult = result, winGold = gold)

    @Test
    fun aTeamGameShowsTheFirstPlayersTeamAsWinnersAndTheOthersAsLosers() {
        // The winning team's top player has 30.9, which must read +30; the second loser's gold is
        // null and is never read on a top line.
        val adapter = GameSettleAdapter(listOf(
            player(1, "Ann", 1, GameSettleResult.Win, 30.9f), player(2, "Bob", 2, GameSettleResult.Lose, -30f),
            player(3, "Cid", 1, GameSettleResult.Win, 30f), player(4, "Dan", 2, GameSettleResult.Lose, null)), true, false)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Four players in two teams give two group rows.
        assertEquals(2, adapter.itemCount)

        // Both holders are made with view type 0.
        val winners = adapter.onCreateViewHolder(parent, 0) as GameSettleGroupViewHolder
        adapter.onBindViewHolder(winners, 0)
        assertEquals("Ann", winners.binding.topNickText.text.toString())
        assertEquals("Cid", winners.binding.bottomNickText.text.toString())
        assertEquals("+30", winners.binding.topGoldText.text.toString())

        val losers = adapter.onCreateViewHolder(parent, 0) as GameSettleGroupViewHolder
        adapter.onBindViewHolder(losers, 1)
        assertEquals("Bob", losers.binding.topNickText.text.toString())
        assertEquals("Dan", losers.binding.bottomNickText.text.toString())
        // A negative value keeps its own sign: -30 reads -30.
        assertEquals("-30", losers.binding.topGoldText.text.toString())
    }
}
