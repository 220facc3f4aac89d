package com.caltevex.activity.prepare

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.caltevex.GamesTab
import com.calvenor.android.BackendSession.Companion.lastToast
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.withText
import com.elronor.wego_component.R as ComponentR
import com.elronor.wego_component.share.fragment.ShareFriendsListFragment
import com.elronor.wego_frame.RoomScreen
import com.caltevex.GamesTab.Companion.tap
import com.caltevex.activity.ludo.LorradorGameMatchedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LorradorGamePrepareActivityTest {
    @get:Rule val session = BackendSession().forGames()

    /**
     * Job 49: in the lobby a friend who joins takes the second seat; starting before the friend is
     * ready is refused; the master kicks the friend (the seat offers the invite sheet again, where the
     * master invites the friend), the friend comes back and gets ready, and the master starts the game.
     */
    @Test
    fun theMasterKicksInvitesAndStartsWhenTheFriendIsReady() {
        val me = session.login()
        shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val tab = GamesTab(session)
        val lobby = tab.lobby()
        val game = session.server.state.games.values.single { me.uid in it.players }
        val seats = lobby.findViewById<RecyclerView>(R.id.lorrador_prepare_recycler_list)
        val seat = { id: Int -> seats.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(id).text.toString() }
        seats.tap(0)
        assertEquals(me.nick, seat(R.id.user_nick_text_view))
        val invite = lobby.getString(com.elronor.wego_core.R.string.invite_text)
        assertEquals(invite, seat(R.id.user_nick_right_text_view))

        val friend = session.server.state.newUser().apply { nick = "Ann" }
        me.following += friend.uid; friend.following += me.uid
        session.callAs(friend, "/sud/game/create/join/game", "lookRoomId" to game.id.toString())
        assertTrue(waitFor { seat(R.id.user_nick_right_text_view) == "Ann" })
        val start = shown(lobby, R.id.lorrador_create_start_text_view)
        assertTrue(start.isEnabled)
        start.performClick()
        assertTrue(waitFor { lastToast().isNotEmpty() })
        assertEquals(0, game.state)

        seats.tap(0, R.id.user_kick_out_right_image_view)
        shown(lobby, R.id.lorrador_game_exit_confirm_text_view).performClick()
        assertTrue(waitFor { friend.uid !in game.players && seat(R.id.user_nick_right_text_view) == invite })
        assertFalse(seats.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.user_id_right_text_view).isShown)
        seats.tap(0, R.id.user_avatar_right_image_view)
        assertTrue(lobby.shareDialog.isShowing)
        // the sheet's Friends page offers my friend a Share (no invite sent yet); once invited, her row reads Shared
        withText({ lobby.shareDialog.window!!.decorView }, lobby.getString(ComponentR.string.message_setting_friends))!!.performClick()
        fun invite() = RoomScreen.fragments(lobby.supportFragmentManager.fragments).filterIsInstance<ShareFriendsListFragment>().firstOrNull()?.view
            ?.let { RoomScreen.find(it) { v -> v is RecyclerView && v.childCount == 1 } as RecyclerView? }?.getChildAt(0)?.findViewById<TextView>(R.id.share_to_text_view)
        assertTrue(waitFor { invite()?.isShown == true })
        assertEquals(listOf(lobby.getString(ComponentR.string.share_text), true), listOf(invite()!!.text.toString(), invite()!!.isEnabled))
        invite()!!.performClick()
        assertTrue(waitFor { invite()!!.text.toString() == lobby.getString(ComponentR.string.shared_text) && !invite()!!.isEnabled })
        lobby.shareDialog.dismiss()

        session.callAs(friend, "/sud/game/create/join/game", "lookRoomId" to game.id.toString())
        session.callAs(friend, "/sud/game/create/ready/game", "lookRoomId" to game.id.toString())
        assertTrue(waitFor { seat(R.id.user_nick_right_text_view) == "Ann" })
        start.performClick()
        tab.next<LorradorGameMatchedActivity>()
        assertEquals(1, game.state)
    }
}
