package com.caltevex.activity.settle

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.caltevex.GamesTab
import com.caltevex.GamesTab.Companion.dialogView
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

    /** Job 52: a ball game whose opponent escapes ends in the result screen, which names the user the winner; its play again matches anew. */
    @Test
    fun aWonGameShowsTheResultAndPlaysAgain() {
        val me = session.login()
        shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val tab = GamesTab(session)
        val grid = tab.hub.requireView().findViewById<RecyclerView>(R.id.lorrador_game_list_rv)
        assertTrue(waitFor { grid.adapter?.itemCount == 6 })
        grid.tap(2)
        val ball = tab.next<LorradorGameBallCreateActivity>()
        ball.findViewById<View>(R.id.lorrador_game_entertainment_background_image_view).performClick()
        ball.dialogView<View>(R.id.lorrador_game_start_matching_confirm_text_view).performClick()
        assertTrue(waitFor { session.server.state.games.values.any { me.uid in it.players } })
        val game = session.server.state.games.values.single { me.uid in it.players }
        val friend = session.server.state.newUser()
        session.callAs(friend, "/sud/game/match/v2/addToMatch", "gameType" to game.gameType.toString(), "vsMode" to game.vsPeople.toString())
        tab.next<LorradorMiniGameMatchedActivity>()
        val screen = tab.next<LorradorGameMiniDetailsActivity>()
        val container = screen.findViewById<ViewGroup>(R.id.lorrador_game_container_view)
        assertTrue(waitFor { container.childCount == 1 })

        session.callAs(friend, "/sud/game/escape")
        container.getChildAt(0).performClick()
        val result = tab.next<LorradorGameSettleResultActivity>()
        assertEquals(result.getString(com.elronor.wego_core.R.string.lorrador_settle_winner_over_tips),
            result.findViewById<AppCompatTextView>(R.id.lorrador_settle_winner_or_visitor_title).text.toString())
        assertEquals(2, game.state)

        result._binding.messageTextView.performClick()
        assertTrue(waitFor { session.server.state.games.values.any { me.uid in it.players && it.state == 0 && it.gameType == 1004 } })
    }
}
