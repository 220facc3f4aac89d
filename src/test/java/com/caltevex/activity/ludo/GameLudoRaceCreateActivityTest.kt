package com.caltevex.activity.ludo

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.caltevex.adapter.LorradorGoldAdapter
import com.calvenor.standin.backend.obj
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 46: a Ludo battle match with the second bet (5,000 coins) stakes it and waits in a two-player match. */
@RunWith(RobolectricTestRunner::class)
class GameLudoRaceCreateActivityTest {
    @get:Rule val session = BackendSession().forGames()

    @Test
    fun startStakesTheChosenBetAndJoinsAMatch() {
        val me = session.login { gold = 6000 }
        shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val intent = Intent(session.app, GameLudoRaceCreateActivity::class.java).putExtra("isBattleMode", true).putExtra("SoloType", true)
        val activity = Robolectric.buildActivity(GameLudoRaceCreateActivity::class.java, intent).setup().get()
        val bets = activity.findViewById<RecyclerView>(R.id.lorrador_game_coins_rv_list)
        bets.measure(0, 0); bets.layout(0, 0, 1000, 1000)
        bets.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        activity.findViewById<View>(R.id.lorrador_create_start_text_view).performClick()
        assertTrue(waitFor { session.server.state.games.values.any { me.uid in it.players } })
        val game = session.server.state.games.values.single { me.uid in it.players }
        assertEquals(listOf(1001L, 5000L, 2L), listOf(game.gameType.toLong(), game.gold, game.vsPeople.toLong()))
        assertEquals(1000L, me.gold)
    }

    /** Job 46, a bet list the server no longer has: the match is refused (10642), nothing is staked, and the bets shown are the server's. */
    @Test
    fun aChangedBetListIsRefusedAndShownAnew() {
        val before = SUDGameDataManager.requireBetsByGameType(GameType.Ludo)
        try {
            val me = session.login { gold = 6000 }
            session.server.state.gameGolds[GameType.Ludo.value] = listOf(obj("code" to 5, "type" to 1, "name" to "1000"), obj("code" to 6, "type" to 1, "name" to "3000"))
            shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            val intent = Intent(session.app, GameLudoRaceCreateActivity::class.java).putExtra("isBattleMode", true).putExtra("SoloType", true)
            val activity = Robolectric.buildActivity(GameLudoRaceCreateActivity::class.java, intent).setup().get()
            val bets = activity.findViewById<RecyclerView>(R.id.lorrador_game_coins_rv_list)
            activity.findViewById<View>(R.id.lorrador_create_start_text_view).performClick()
            assertTrue(waitFor { (bets.adapter as LorradorGoldAdapter).sudGameGolds.size == 2 })
            assertEquals(listOf("1000", "3000"), (bets.adapter as LorradorGoldAdapter).sudGameGolds.map { (it as GameGold).name })
            assertEquals(6000L, me.gold)
            assertTrue(session.server.state.games.values.none { me.uid in it.players })
        } finally {
            // The app keeps its bet lists for the JVM: the next tests start from the defaults.
            SUDGameDataManager.refreshGameGold(GameType.Ludo, before)
        }
    }
}
