package com.caltevex.activity.settle

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.caltevex.activity.details.LorradorGameMiniDetailsActivity
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 52: the opponent escapes and the round settles (miniGameEnd, the engine's settle): the result screen shows the win, and play again matches anew. */
@RunWith(RobolectricTestRunner::class)
class LorradorGameSettleResultActivityTest {
    @get:Rule val session = BackendSession().forGames()

    @Test
    fun wonRoundShowsTheResultAndPlaysAgain() {
        val me = session.login()
        val friend = session.server.state.newUser()
        val ball = arrayOf("gameType" to GameType.Ball.value.toString(), "vsMode" to "2", "mode" to "1")
        session.callAs(friend, "/sud/game/match/v2/addToMatch", *ball)
        session.callAs(me, "/sud/game/match/v2/addToMatch", *ball)
        assertTrue(waitFor { SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo?.isPlayingGame == true })
        val game = Robolectric.buildActivity(LorradorGameMiniDetailsActivity::class.java).setup().get()
        val container = game.findViewById<ViewGroup>(R.id.lorrador_game_container_view)
        assertTrue(waitFor { container.childCount > 0 })

        session.callAs(friend, "/sud/game/escape")
        container.getChildAt(0).performClick()
        val result = Robolectric.buildActivity(LorradorGameSettleResultActivity::class.java, nextStarted(session.app)).setup().get()
        assertEquals(result.getString(com.elronor.wego_core.R.string.lorrador_settle_winner_over_tips),
            result.findViewById<AppCompatTextView>(R.id.lorrador_settle_winner_or_visitor_title).text.toString())

        result._binding.messageTextView.performClick()
        assertTrue(waitFor { session.server.state.games.values.any { me.uid in it.players && it.state == 0 } })
    }
}
