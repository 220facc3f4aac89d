package com.caltevex.activity.rank

import android.view.View
import android.widget.TextView
import com.calvenor.android.R
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.Game
import com.calvenor.standin.backend.GameResult
import com.caltevex.GamesTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 54: the weekly ranking puts this week's biggest winner on top and shows my own rank; the hall of fame opens from it. */
@RunWith(RobolectricTestRunner::class)
class LorradorRankWeekListActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() { server = GamesTestKit.start(app) }

    @After
    fun tearDown() = GamesTestKit.stop(server)

    @Test
    fun showsTheWeeksWinnersAndMyRank() {
        val me = GamesTestKit.login(server)
        val ann = server.state.newUser().apply { nick = "Ann" }
        val game = Game(server.state.nextId(), 1001, ann.uid, 2500, 2)
        server.state.gameResults += listOf(GameResult(me.uid, game, 2500), GameResult(ann.uid, game, 7500), GameResult(me.uid, game, -2500))

        val activity = Robolectric.buildActivity(LorradorRankWeekListActivity::class.java).setup().get()
        assertTrue(GamesTestKit.waitFor { activity.findViewById<TextView>(R.id.rank_nick_name_top_1_text_view).text.toString() == "Ann" })
        assertEquals(me.nick, activity.findViewById<TextView>(R.id.rank_nick_name_top_2_text_view).text.toString())
        assertEquals("2", activity.findViewById<TextView>(R.id.mine_rank_text_view).text.toString())

        activity.findViewById<View>(R.id.hall_of_fame_text_view).performClick()
        assertEquals(LorradorHallOfFameActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
