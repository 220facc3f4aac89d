/*
 * Seeds two finished games of type 1001, one the user won and one the user lost, then opens the
 * record screen from the first game's home and reads its tab pages. Pages are fragments found by
 * the tags f0 and f1, and each is read only once its fragment has a view. The figures follow from
 * the two results: total 2, wins 1, rate 1 / 2 = 50%.
 */
package com.caltevex.activity.record

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.BackendSession.Companion.withText
import com.calvenor.android.R
import com.calvenor.standin.backend.Game
import com.calvenor.standin.backend.GameResult
import com.caltevex.GamesTab
import com.caltevex.activity.ludo.GameLudoHomeActivity
import com.caltevex.adapter.SUDGameRecordChildAdapter
import com.elronor.wego_core.lorrador.bean.SUDGameRecordChild
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LorradorGameRecordActivityTest {
    @get:Rule val session = BackendSession().forGames()

    /** Ludo's record shows this month's games (one won, one lost, each marked so) with its figures; its Dominoes tab, without games, shows the empty text. */
    @Test
    fun theRecordShowsTheMonthsGames() {
        val me = session.login()
        val ann = session.server.state.newUser()
        val won = Game(session.server.state.nextId(), 1001, me.uid, 2500, 2)
        // Made after the won game, so it takes the higher id from nextId; the list below expects
        // it first.
        val lost = Game(session.server.state.nextId(), 1001, ann.uid, 2500, 2)
        // Each game gets a result for both sides; the user's results are +2500 on the won game and
        // -2500 on the lost one.
        session.server.state.gameResults += listOf(GameResult(ann.uid, won, -2500), GameResult(me.uid, won, 2500), GameResult(me.uid, lost, -2500), GameResult(ann.uid, lost, 2500))
        val tab = GamesTab(session)
        tab.game<GameLudoHomeActivity>(0).findViewById<View>(R.id.lorrador_record_image_view).performClick()
        val record = tab.next<LorradorGameRecordActivity>()
        // Set inside the waitFor once the f0 fragment has a view.
        lateinit var page: View
        assertTrue(waitFor { record.supportFragmentManager.findFragmentByTag("f0")?.view?.also { page = it } != null })
        val list = page.findViewById<RecyclerView>(R.id.lorrador_game_rv_list)
        // Two rows, one for each game that has a result for the user.
        assertTrue(waitFor { (list.adapter as SUDGameRecordChildAdapter).data.size == 2 })
        assertEquals(listOf(lost.id, won.id), (list.adapter as SUDGameRecordChildAdapter).data.map { (it as SUDGameRecordChild).id })
        // the lost game (newest, first) reads Lost
        val lostRow = { list.findViewHolderForAdapterPosition(0)?.itemView }
        // The first argument is the failure message listing the row's texts; lostRow gives null
        // until the row is laid out.
        assertTrue(texts(lostRow()).toString(), waitFor { record.getString(com.elronor.wego_core.R.string.lorrador_game_record_list_item_result_lost) in texts(lostRow()) })
        // These are read from the page's header, not from the rows, and cover both games.
        assertEquals(listOf("2", "1", "50%"), listOf(R.id.lorrador_game_record_total_content_text_view, R.id.lorrador_game_record_wins_content_text_view,
            R.id.lorrador_game_record_rate_content_text_view).map { page.findViewById<TextView>(it).text.toString() })

        // The Dominoes tab: no games.
        withText({ record.findViewById(R.id.magic_indicator) }, "Dominoes")!!.performClick()
        // No Dominoes results were seeded, so the f1 page's empty tip must become visible.
        assertTrue(waitFor { record.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<View>(R.id.lorrador_game_record_empty_tips_text_view)?.visibility == View.VISIBLE })
    }
}
