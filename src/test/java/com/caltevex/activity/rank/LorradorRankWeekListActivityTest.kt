package com.caltevex.activity.rank

import android.view.View
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.Game
import com.calvenor.standin.backend.GameResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 54: the weekly ranking puts this week's biggest winner on top and shows my own rank; the hall of fame opens from it. */
@RunWith(RobolectricTestRunner::class)
class LorradorRankWeekListActivityTest {
    @get:Rule val session = BackendSession().forGames()

    @Test
    fun showsTheWeeksWinnersAndMyRank() {
        val me = session.login()
        val ann = session.server.state.newUser().apply { nick = "Ann" }
        val game = Game(session.server.state.nextId(), 1001, ann.uid, 2500, 2)
        session.server.state.gameResults += listOf(GameResult(me.uid, game, 2500), GameResult(ann.uid, game, 7500), GameResult(me.uid, game, -2500))

        val activity = Robolectric.buildActivity(LorradorRankWeekListActivity::class.java).setup().get()
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.rank_nick_name_top_1_text_view).text.toString() == "Ann" })
        assertEquals(me.nick, activity.findViewById<TextView>(R.id.rank_nick_name_top_2_text_view).text.toString())
        assertEquals("2", activity.findViewById<TextView>(R.id.mine_rank_text_view).text.toString())

        activity.findViewById<View>(R.id.hall_of_fame_text_view).performClick()
        assertEquals(LorradorHallOfFameActivity::class.java.name, shadowOf(session.app).nextStartedActivity?.component?.className)
    }
}
