/*
 * Seeds game results on the session's server, one dated a week back and the rest current, then
 * follows the rank hub to this week's ranking and on to the hall of fame. Of the current results,
 * the 7500 win ranks first and the user's 2500 second, and the third place stays empty.
 */
package com.caltevex.activity.rank

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.Game
import com.calvenor.standin.backend.GameResult
import com.caltevex.GamesTab
import com.caltevex.GamesTab.Companion.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LorradorRankWeekListActivityTest {
    @get:Rule val session = BackendSession().forGames()

    /** Last week's winners show on the hub; their rank opens this week's ranking with the user's place, and the hall of fame lists last week's top players; a loss earns no place. */
    @Test
    fun theWeeksWinnersAndTheHallOfFame() {
        val me = session.login()
        val ann = session.server.state.newUser().apply { nick = "Ann" }
        val bob = session.server.state.newUser().apply { nick = "Bob" }
        // All four results share this one game of type 1001; they differ only in player, gold
        // change and time.
        val game = Game(session.server.state.nextId(), 1001, ann.uid, 2500, 2)
        // Seven days in milliseconds: 7 × 86,400,000 = 604,800,000.
        val week = 7 * 86_400_000L
        // Only the first result carries an explicit time a week back; the other three leave the
        // time out.
        session.server.state.gameResults += listOf(GameResult(bob.uid, game, 9000, System.currentTimeMillis() - week),
            GameResult(me.uid, game, 2500), GameResult(ann.uid, game, 7500), GameResult(bob.uid, game, -2500))
        val tab = GamesTab(session)
        val hub = tab.hub.requireView()
        val lastWeek = hub.findViewById<RecyclerView>(R.id.lorrador_rank_last_week_rv)
        // Last week's list holds one entry, which comes from the week-old 9000 result.
        assertTrue(waitFor { lastWeek.adapter?.itemCount == 1 })
        hub.findViewById<View>(R.id.lorrador_rank_background_image_view).performClick()
        val rank = tab.next<LorradorRankWeekListActivity>()
        assertTrue(waitFor { rank.findViewById<TextView>(R.id.rank_nick_name_top_1_text_view).text.toString() == "Ann" })
        assertEquals(me.nick, rank.findViewById<TextView>(R.id.rank_nick_name_top_2_text_view).text.toString())
        assertEquals("", rank.findViewById<TextView>(R.id.rank_nick_name_top_3_text_view).text.toString())
        // The user's own place reads 2, behind the 7500 win.
        assertEquals("2", rank.findViewById<TextView>(R.id.mine_rank_text_view).text.toString())

        rank.findViewById<View>(R.id.hall_of_fame_text_view).performClick()
        val hall = tab.next<LorradorHallOfFameActivity>()
        val weeks = hall.findViewById<RecyclerView>(R.id.rank_week_list_recycler_view)
        // Four week rows are expected; only the first is read.
        assertTrue(waitFor { weeks.adapter?.itemCount == 4 })
        // Row 0 is tapped first; its top name is then the week-old 9000 winner.
        weeks.tap(0)
        assertEquals("Bob", weeks.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.rank_nick_name_top_1_text_view).text.toString())
    }
}
