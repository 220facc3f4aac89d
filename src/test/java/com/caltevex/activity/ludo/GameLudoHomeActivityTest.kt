/*
 * Opens Ludo's home from the first card with 800 gold and 30 silver and checks that both balances
 * are shown. It taps each shortcut and takes, with the tab's next, the screen that shortcut
 * started, checking the battle and entertainment flag where it applies. Last, it taps the back
 * image.
 */
package com.caltevex.activity.ludo

import android.view.View
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.caltevex.GamesTab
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

    /** The Ludo card opens Ludo's home with the user's balances; its shortcuts open a battle or an entertainment match, a private room and the game record; its back closes it. */
    @Test
    fun ludoHomeShowsTheBalancesAndItsShortcutsOpenTheirScreens() {
        session.login { gold = 800; silver = 30 }
        val tab = GamesTab(session)
        val home = tab.game<GameLudoHomeActivity>(0)
        // The gold text is polled until it shows the login's 800; silver is read once gold has
        // arrived.
        assertTrue(waitFor { home.findViewById<TextView>(R.id.lorrador_gold_text_view).text.toString() == "800" })
        assertEquals("30", home.findViewById<TextView>(R.id.lorrador_silver_text_view).text.toString())

        home.findViewById<View>(R.id.lorrador_game_battle_image_view).performClick()
        // The battle shortcut opens the race screen with battleMode set, and the entertainment one
        // with it cleared.
        assertTrue(tab.next<GameLudoRaceCreateActivity>().battleMode)
        home.findViewById<View>(R.id.lorrador_game_cheerful_image_view).performClick()
        assertFalse(tab.next<GameLudoRaceCreateActivity>().battleMode)
        home.findViewById<View>(R.id.lorrador_game_friends_image_view).performClick()
        // The private-room and record shortcuts must each start a screen of this app within next's
        // wait.
        tab.next<LorradorGameCreateRoomActivity>()
        home.findViewById<View>(R.id.lorrador_record_image_view).performClick()
        tab.next<LorradorGameRecordActivity>()
        // The back image finishes the home screen; it does not only hide it.
        home.findViewById<View>(R.id.lorrador_on_back_press_image_view).performClick()
        assertTrue(home.isFinishing)
    }
}
