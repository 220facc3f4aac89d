package com.caltevex.activity.create

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.obj
import com.caltevex.GamesTab
import com.calvenor.android.BackendSession.Companion.lastToast
import com.calvenor.android.BackendSession.Companion.shown
import com.caltevex.GamesTab.Companion.tap
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LorradorGameCreateRoomActivityTest {
    @get:Rule val session = BackendSession().forGames()

    /** The hub's create icon, the Dominoes tab (the tabs name their games; only the picked one looks picked), four players and a bet make a private room and open its lobby; a bet above the balance is refused (the game's bets are the backend's), and so is a room id no game has. */
    @Test
    fun createMakesAPrivateRoomWithTheChosenSettingsAndOpensTheLobby() {
        session.server.state.gameGolds[1003] = listOf(obj("code" to 1, "type" to 1, "name" to "2500"), obj("code" to 2, "type" to 1, "name" to "10000"))
        val me = session.login { gold = 6000 }
        val tab = GamesTab(session)
        tab.hub.requireView().findViewById<View>(R.id.lorrador_create_room_image_view).performClick()
        val create = tab.next<LorradorGameCreateRoomActivity>()
        // Joining by a room id that no game has is refused with the app's not-found tip.
        create.findViewById<View>(R.id.lorrador_create_join_room_text_view).performClick()
        (shown(create, R.id.roomIdEditText) as android.widget.EditText).setText("999999")
        shown(create, R.id.dialogConfirmText).performClick()
        assertTrue(waitFor { lastToast() == session.app.getString(com.elronor.wego_core.R.string.lorrador_game_list_search_empty_tips) })
        val tabs = create.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Ludo", "Dominoes", "Ball", "Baloot", "Bumper", "Jackaroo", "UMO"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<android.widget.TextView>(R.id.game_name_text_view).text.toString() })
        // only the tile picked last shows the picked look
        tabs.getTabAt(2)!!.view.performClick()
        tabs.getTabAt(1)!!.view.performClick()
        assertEquals((0 until tabs.tabCount).map { it == 1 }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<View>(R.id.tab_selected_background_image_view).isShown })
        assertTrue(waitFor { create.supportFragmentManager.findFragmentByTag("f1")?.isResumed == true })
        val page = create.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        val bets = page.findViewById<RecyclerView>(R.id.lorrador_game_coins_rv_list)
        bets.tap(2)
        assertEquals(session.app.getString(com.elronor.wego_core.R.string.balance_insufficient), lastToast())
        bets.tap(1)
        page.findViewById<View>(R.id.lorrador_create_four_players_text_view).performClick()
        page.findViewById<View>(R.id.lorrador_create_start_text_view).also { assertTrue(it.isShown) }.performClick()
        val lobby = tab.next<LorradorGamePrepareActivity>()
        val game = session.server.state.games.values.single { me.uid in it.players }
        assertEquals(listOf<Any>(1003, 2, 4, 2500L), listOf(game.gameType, game.modeType, game.vsPeople, game.gold))
        assertEquals(3500L, me.gold)
        assertEquals(game.id.toString(), SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo?.lookRoomId)
        assertTrue(lobby.findViewById<android.widget.TextView>(R.id.lorrador_prepare_id_text_view).text.contains(game.id.toString()))
    }
}
