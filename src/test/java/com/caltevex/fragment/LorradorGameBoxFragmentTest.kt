package com.caltevex.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.standin.backend.picture
import com.calvenor.android.R
import com.caltevex.GamesTab
import com.calvenor.android.BackendSession.Companion.lastToast
import com.calvenor.android.BackendSession.Companion.shown
import com.caltevex.GamesTab.Companion.tap
import com.caltevex.activity.dominoes.LorradorGameDominoesCreateActivity
import com.caltevex.activity.umo.LorradorGameUmoCreateActivity
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.manager.room.AvRoomDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LorradorGameBoxFragmentTest {
    /**
     * forGames() runs before any login, so login() also waits for the room IM connection. After
     * the test, the rule signs out, clears the room set below and stops the server.
     */
    @get:Rule val session = BackendSession().forGames()

    /** The Games tab lists the backend's games, six in its grid, each with its picture, and the rest behind "more"; a card opens its game's screen, but not while the user is in a voice room. */
    @Test
    fun theTabListsTheGamesAndOpensTheTappedOne() {
        val me = session.login()
        val tab = GamesTab(session)
        val grid = tab.hub.requireView().findViewById<RecyclerView>(R.id.lorrador_game_list_rv)
        // waitFor gives false after 10 s instead of hanging, so an adapter that never reaches six
        // items fails here.
        assertTrue(waitFor { grid.adapter?.itemCount == 6 })
        grid.tap(0)
        assertEquals(listOf("Ludo", "Dominoes", "Ball", "Baloot", "Bumper", "Jackaroo"), (0 until 6).map {
            grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.lorrador_game_list_title_text_view).text.toString() })
        assertTrue(waitFor { pictureShown(grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.lorrador_game_desc_image_view)) == session.server.picture("game", 1003) })
        // Drops the start requests recorded so far, so the next read sees only the Dominoes tap.
        shadowOf(session.app).clearNextStartedActivities()

        grid.tap(1)
        val dominoes = tab.next<LorradorGameDominoesCreateActivity>()
        assertEquals(GameType.Dominoes, dominoes.intent.getParcelableExtra<SUDGameInfo>("SUDGameInfo")?.type)
        tab.hub.requireView().findViewById<View>(R.id.lorrador_more_game_background_image_view).performClick()
        (shown(tab.home, R.id.lorrador_more_game_recycler_view) as RecyclerView).tap(0)
        assertEquals(GameType.UMO, tab.next<LorradorGameUmoCreateActivity>().intent.getParcelableExtra<SUDGameInfo>("SUDGameInfo")?.type)

        // In a voice room no game opens.
        AvRoomDataManager.get().setRoomInfo(session.roomInfo(session.server.state.roomOf(me.uid)))
        // A room set in AvRoomDataManager stands for the user being in a voice room, and the card
        // tap is then intercepted.
        grid.tap(2)
        assertEquals(session.app.getString(com.elronor.wego_core.R.string.lorrador_game_join_or_create_intercepter_tips), lastToast())
        // Null here means the intercepted tap asked for no screen.
        assertNull(shadowOf(session.app).nextStartedActivity)
    }
}
