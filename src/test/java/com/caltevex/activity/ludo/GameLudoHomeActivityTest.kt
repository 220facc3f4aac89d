package com.caltevex.activity.ludo

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.caltevex.GamesTab
import com.caltevex.GamesTab.Companion.tap
import com.caltevex.activity.create.LorradorGameCreateRoomActivity
import com.caltevex.activity.record.LorradorGameRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameLudoHomeActivityTest {
    @get:Rule val session = BackendSession().forGames()

    /** Job 45: the Ludo card opens Ludo's home with the user's balances; its shortcuts open a battle or an entertainment match, a private room and the game record; its back closes it. */
    @Test
    fun ludoHomeShowsTheBalancesAndItsShortcutsOpenTheirScreens() {
        session.login { gold = 800; silver = 30 }
        val tab = GamesTab(session)
        val grid = tab.hub.requireView().findViewById<RecyclerView>(R.id.lorrador_game_list_rv)
        assertTrue(waitFor { grid.adapter?.itemCount == 6 })
        grid.tap(0)
        val home = tab.next<GameLudoHomeActivity>()
        assertTrue(waitFor { home.findViewById<TextView>(R.id.lorrador_gold_text_view).text.toString() == "800" })
        assertEquals("30", home.findViewById<TextView>(R.id.lorrador_silver_text_view).text.toString())

        home.findViewById<View>(R.id.lorrador_game_battle_image_view).performClick()
        assertTrue(tab.next<GameLudoRaceCreateActivity>().battleMode)
        home.findViewById<View>(R.id.lorrador_game_cheerful_image_view).performClick()
        assertFalse(tab.next<GameLudoRaceCreateActivity>().battleMode)
        home.findViewById<View>(R.id.lorrador_game_friends_image_view).performClick()
        tab.next<LorradorGameCreateRoomActivity>()
        home.findViewById<View>(R.id.lorrador_record_image_view).performClick()
        tab.next<LorradorGameRecordActivity>()
        home.findViewById<View>(R.id.lorrador_on_back_press_image_view).performClick()
        assertTrue(home.isFinishing)
    }
}
