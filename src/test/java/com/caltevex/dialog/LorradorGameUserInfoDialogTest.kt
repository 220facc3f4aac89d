package com.caltevex.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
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

    /** Job 56: a tap on a player in the lobby shows the player's card, whose follow button follows the player; on the user's own card there is nothing to follow or report. */
    @Test
    fun thePlayersCardFollowsThePlayerButNotOneself() {
        val me = session.login()
        val tab = GamesTab(session)
        val lobby = tab.lobby()
        val ann = session.server.state.newUser().apply { nick = "Ann" }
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
        card.dismiss()

        seats.tap(0, R.id.user_avatar_image_view)
        val own = ShadowDialog.getLatestDialog() as LorradorGameUserInfoDialog
        assertTrue(waitFor { own._binding.attentionTextView.visibility == View.INVISIBLE })
        assertEquals(View.GONE, own._binding.reportTextView.visibility)
    }
}
