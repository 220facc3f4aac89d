/*
 * Plays a Baloot fast-mode battle from the Games tab against the session's backend. It seeds two
 * bets for the game, logs in with 3000 gold and reuses one lambda to open the battle dialog, pick
 * fast mode, tap a bet and confirm. The 10000 bet must leave no game and the gold untouched. The
 * 2500 bet must put the user in a game and take the stake. Then fill adds users until the game is
 * full, and the matched screen's seats are checked against its players.
 */
package com.caltevex.activity.baloot

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.obj
import com.calvenor.standin.backend.picture
import com.caltevex.GamesTab
import com.caltevex.GamesTab.Companion.tap
import com.caltevex.activity.ludo.assertSeated
import com.caltevex.activity.matched.LorradorMiniGameMatchedActivity
import com.elronor.wego_core.lorrador.bean.GameType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LorradorGameBalootCreateActivityTest {
    @get:Rule val session = BackendSession().forGames()

    /** A Baloot battle from the hub in fast mode: a bet above the balance is refused, the one below is staked, and the other players' match opens the matched screen: each of the four players' pictures with their nick under it, in their own seat. */
    @Test
    fun aFastBattleStakesTheBetAndOpensTheMatchedScreen() {
        // The bet list's index 0 is 2500 and index 1 is 10000, so with 3000 gold only index 0 is
        // affordable.
        session.server.state.gameGolds[GameType.Baloot.value] = listOf(obj("code" to 1, "type" to 1, "name" to "2500"), obj("code" to 2, "type" to 1, "name" to "10000"))
        val me = session.login { gold = 3000; avatar = session.server.picture("avatar", 1) }
        shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val tab = GamesTab(session)
        // The hub's card at position 3 opens the Baloot screen.
        val baloot = tab.game<LorradorGameBalootCreateActivity>(3)
        // The lambda reopens the dialog on each call, so the refused attempt and the accepted one
        // go through the same steps.
        val battle = { bet: Int ->
            baloot.findViewById<View>(R.id.lorrador_game_battle_background_image_view).performClick()
            shown(baloot, R.id.radio_btn_fast_mode).performClick()
            (shown(baloot, R.id.lorrador_game_coins_rv_list) as RecyclerView).tap(bet)
            shown(baloot, R.id.lorrador_game_start_matching_confirm_text_view).performClick()
        }
        battle(1)
        // The condition never holds, so this only lets two seconds of work run; a late match
        // request would show in the backend state before the checks.
        waitFor(2) { false }
        assertTrue(session.server.state.games.values.none { me.uid in it.players })
        assertEquals(3000L, me.gold)

        battle(0)
        assertTrue(waitFor { session.server.state.games.values.any { me.uid in it.players } })
        val game = session.server.state.games.values.single { me.uid in it.players }
        assertEquals(listOf<Any?>(GameType.Baloot.value, 2500L, 1), listOf(game.gameType, game.gold, game.mode))
        // 3000 − 2500 = 500: the stake is taken when the user joins.
        assertEquals(500L, me.gold)
        // Each added user gets 2500 gold, enough to afford the same bet.
        tab.fill(game, 2500)
        val matched = tab.next<LorradorMiniGameMatchedActivity>()
        assertSeated(matched.findViewById(R.id.lorrador_match_users_recycler_view), game.players.map { session.server.state.users[it]!! })
    }
}
