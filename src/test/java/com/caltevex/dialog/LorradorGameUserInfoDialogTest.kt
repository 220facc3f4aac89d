package com.caltevex.dialog

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.Game
import com.calvenor.standin.backend.GameResult
import com.calvenor.standin.backend.picture
import com.caltevex.GamesTab
import com.caltevex.GamesTab.Companion.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LorradorGameUserInfoDialogTest {
    @get:Rule val session = BackendSession().forGames()

    /** A tap on a player in the lobby shows the player's card, with the player's game records, whose follow button follows the player; on the user's own card there is nothing to follow or report. */
    @Test
    fun thePlayersCardFollowsThePlayerButNotOneself() {
        val me = session.login()
        val tab = GamesTab(session)
        val lobby = tab.lobby()
        val ann = session.server.state.newUser().apply { nick = "Ann" }
        // Ann has played Ludo twice and Dominoes once: her card shows them (checked below)
        session.server.state.gameResults += listOf(1001, 1001, 1003).map { GameResult(ann.uid, Game(session.server.state.nextId(), it, ann.uid, 2500, 2), -2500) }
        session.callAs(ann, "/sud/game/create/join/game", "lookRoomId" to session.server.state.games.values.single { me.uid in it.players }.id.toString())
        val seats = lobby.findViewById<RecyclerView>(R.id.lorrador_prepare_recycler_list)
        assertTrue(waitFor { seats.adapter?.let { seats.tap(0); true } == true && lobby.findViewById<android.widget.TextView>(R.id.user_nick_right_text_view).text.toString() == "Ann" })

        seats.tap(0, R.id.user_avatar_right_image_view)
        val card = ShadowDialog.getLatestDialog() as LorradorGameUserInfoDialog
        val follow = card._binding.attentionTextView
        // the card's own follow-state answer has come (it sets the Follow mark; the layout's word alone is the same "Follow")
        assertTrue(waitFor { follow.text.toString() == session.app.getString(com.elronor.wego_core.R.string.attention) && follow.compoundDrawables[2] != null })
        follow.performClick()
        assertTrue(waitFor { follow.isSelected })
        assertEquals(setOf(ann.uid), me.following.toSet())
        assertEquals(session.app.getString(com.elronor.wego_core.R.string.has_attention), follow.text.toString())
        // her game records, one row a game, whole, with its game's picture
        val records = card._binding.gameRecordRecyclerView
        assertTrue(waitFor { records.adapter?.itemCount == 2 && records.findViewHolderForAdapterPosition(1) != null })
        val rows = (0..1).map { records.findViewHolderForAdapterPosition(it)!!.itemView as ViewGroup }
        assertEquals(listOf(listOf("Total", "2", "Win rate", "0%"), listOf("Total", "1", "Win rate", "0%")), rows.map { row -> texts(row).filter { it.isNotEmpty() } })
        assertTrue(rows.all { row -> row.width > 0 && (0 until row.childCount).map { row.getChildAt(it) }.all { it.width > 0 && it.right <= row.width && it.bottom <= row.height } })
        assertTrue(waitFor { rows.map { pictureShown(it.findViewById(R.id.lorrador_record_logo_image_view)) } == listOf(1001, 1003).map { session.server.picture("game", it) } })
        card.dismiss()

        seats.tap(0, R.id.user_avatar_image_view)
        val own = ShadowDialog.getLatestDialog() as LorradorGameUserInfoDialog
        assertTrue(waitFor { own._binding.attentionTextView.visibility == View.INVISIBLE })
        assertEquals(View.GONE, own._binding.reportTextView.visibility)
    }
}
