/*
 * Plays a ball battle from creation to the result screen against the session's server, with a
 * second user acting through callAs. The user bets the whole balance of 2500, so the balance is 0
 * after staking and 5000 after the win. On the result screen the message view starts a new match
 * with the same bet and the title view closes the screen. The second press of the message view is
 * made with the balance set to 1000, below the 2500 bet.
 */
package com.caltevex.activity.settle

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.caltevex.GamesTab
import com.caltevex.GamesTab.Companion.tap
import com.caltevex.activity.details.LorradorGameMiniDetailsActivity
import com.caltevex.activity.ball.LorradorGameBallCreateActivity
import com.caltevex.activity.matched.LorradorMiniGameMatchedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LorradorGameSettleResultActivityTest {
    @get:Rule val session = BackendSession().forGames()

    /**
     * A ball battle whose opponent escapes ends in the result screen, which names the user the
     * winner of the pot (my line reads +2500, the loser's -2500); its play again matches anew with the
     * same bet, and is refused once the balance no longer covers it; its exit closes it.
     */
    @Test
    fun aWonGameShowsTheResultAndPlaysAgain() {
        val me = session.login { gold = 2500 }
        shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val tab = GamesTab(session)
        // Opens the tab's game at index 2 as the ball creation screen.
        val ball = tab.game<LorradorGameBallCreateActivity>(2)
        ball.findViewById<View>(R.id.lorrador_game_battle_background_image_view).performClick()
        (shown(ball, R.id.lorrador_game_coins_rv_list) as RecyclerView).tap(0)
        shown(ball, R.id.lorrador_game_start_matching_confirm_text_view).performClick()
        // The matching request reaches the server asynchronously, so the test polls for it.
        assertTrue(waitFor { session.server.state.games.values.any { me.uid in it.players } })
        val game = session.server.state.games.values.single { me.uid in it.players }
        // 2500 is staked, so the balance is 2500 - 2500 = 0.
        assertEquals(listOf(2500L, 0L), listOf(game.gold, me.gold))
        val friend = session.server.state.newUser().apply { gold = 2500 }
        // The friend joins with the game's own type, mode and gold type, so both users share the
        // game.
        session.callAs(friend, "/sud/game/match/v2/addToMatch", "gameType" to game.gameType.toString(), "vsMode" to game.vsPeople.toString(), "goldType" to game.goldType.toString())
        tab.next<LorradorMiniGameMatchedActivity>()
        val screen = tab.next<LorradorGameMiniDetailsActivity>()
        val container = screen.findViewById<ViewGroup>(R.id.lorrador_game_container_view)
        // The game view is added to the container asynchronously; a single child means it has
        // arrived.
        assertTrue(waitFor { container.childCount == 1 })

        // The friend escapes on the server; the game view is then clicked, and the result screen
        // must come next.
        session.callAs(friend, "/sud/game/escape")
        container.getChildAt(0).performClick()
        val result = tab.next<LorradorGameSettleResultActivity>()
        assertEquals(result.getString(com.elronor.wego_core.R.string.lorrador_settle_winner_over_tips),
            result.findViewById<AppCompatTextView>(R.id.lorrador_settle_winner_or_visitor_title).text.toString())
        // State 2 marks the ended game; the balance goes from 0 to 5000, both 2500 bets.
        assertEquals(listOf(2L, 5000L), listOf(game.state.toLong(), me.gold))
        val lines = result.findViewById<RecyclerView>(R.id.lorrador_settle_rv_list)
        lines.tap(0)
        assertEquals(listOf("+2500", "-2500"), (0..1).map { lines.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.lorrador_settle_gold_text_view).text.toString() })

        result._binding.messageTextView.performClick()
        // A new waiting game (state 0) of type 1004 with the same 2500 bet must appear.
        assertTrue(waitFor { session.server.state.games.values.any { me.uid in it.players && it.state == 0 && it.gameType == 1004 && it.gold == 2500L } })
        // The match is cancelled so the user holds no open game before the second try.
        session.callAs(me, "/sud/game/match/cancelMatch")
        me.gold = 1000
        result._binding.messageTextView.performClick()
        // The condition never holds, so this only gives pending work a window of 2 before the
        // checks.
        waitFor(2) { false }
        // No game in state 0 or 1 holds the user, and the balance stays at 1000, so nothing was
        // staked.
        assertTrue(session.server.state.games.values.none { me.uid in it.players && it.state < 2 })
        assertEquals(1000L, me.gold)
        // The title view works as the exit and must finish the screen.
        result._binding.titleTextView.performClick()
        assertTrue(result.isFinishing)
    }
}
