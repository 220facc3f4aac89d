/*
 * Drives the game lobby through a whole master-and-guest round against the session's in-memory
 * server, with a second user acting only through calls sent as that user by session.callAs. Both
 * seats sit in the first row of the seat list, the user's on the left and the guest's on the
 * right, so every check reads views at adapter position 0. Each server-side change is awaited with
 * waitFor before the screen is checked, because the screen catches up asynchronously. The steps
 * must keep their order: join, refused start, kick, invite, rejoin, ready, start, since each one
 * relies on the game state the one before left behind.
 */
package com.caltevex.activity.prepare

import android.Manifest
import android.graphics.Rect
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
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.standin.backend.picture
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
import org.robolectric.annotation.GraphicsMode

/**
 * Robolectric's native graphics mode runs drawing on the real Android graphics code rather than
 * shadowed classes, and the picture and layout checks on the seat row are made under it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LorradorGamePrepareActivityTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own session configured
     * by forGames.
     */
    @get:Rule val session = BackendSession().forGames()

    /**
     * In the lobby a friend who joins takes the second seat (each seat shows its own player's picture, nick, ID and
     * flag, and the master's Kick stands in the friend's); starting before the friend is
     * ready is refused; the master kicks the friend (the seat offers the invite sheet again, where the
     * master invites the friend), the friend comes back and gets ready, and the master starts the game.
     */
    @Test
    fun theMasterKicksInvitesAndStartsWhenTheFriendIsReady() {
        // The avatar is a picture served by the session's server, so pictureShown can later
        // compare what each seat displays against it.
        val me = session.login { avatar = session.server.picture("avatar", 1) }
        shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val tab = GamesTab(session)
        // Opening the lobby leaves exactly one game that holds the user; single throws if there is
        // none or more than one.
        val lobby = tab.lobby()
        val game = session.server.state.games.values.single { me.uid in it.players }
        val seats = lobby.findViewById<RecyclerView>(R.id.lorrador_prepare_recycler_list)
        // Looks up row 0 again on each call so it reads the current holder, and throws if position
        // 0 has no holder.
        val seat = { id: Int -> seats.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(id).text.toString() }
        seats.tap(0)
        assertEquals(me.nick, seat(R.id.user_nick_text_view))
        // An empty right seat shows this invite text, and the seat is checked against it again
        // after the kick.
        val invite = lobby.getString(com.elronor.wego_core.R.string.invite_text)
        assertEquals(invite, seat(R.id.user_nick_right_text_view))

        // The mutual follow set up here is what lets the share sheet's Friends page later show
        // exactly one row.
        val friend = session.server.state.newUser().apply { nick = "Ann"; avatar = session.server.picture("avatar", 2) }
        me.following += friend.uid; friend.following += me.uid
        // The join goes straight to the server path as the friend, with the game's id sent as a
        // string.
        session.callAs(friend, "/sud/game/create/join/game", "lookRoomId" to game.id.toString())
        assertTrue(waitFor { seat(R.id.user_nick_right_text_view) == "Ann" })
        // each seat holds its own player's avatar, nick, ID and flag, side by side; the master's Kick stands in Ann's
        assertEquals("ID: ${friend.erbanNo}", seat(R.id.user_id_right_text_view))
        // Kept once and reused for the picture and bounds checks below.
        val row = seats.findViewHolderForAdapterPosition(0)!!.itemView
        // The list is compared in seat order, so swapped pictures fail as well as missing ones.
        assertTrue(waitFor { listOf(me.avatar, friend.avatar) == listOf(R.id.user_avatar_image_view, R.id.user_avatar_right_image_view).map { pictureShown(row.findViewById(it)) } })
        // Returns the view's bounds, or null when the view is hidden or has no size. Rect.contains
        // does not reject an empty rectangle, so without the null a hidden view would pass the
        // containment checks.
        fun box(id: Int) = row.findViewById<View>(id).let { Rect(it.left, it.top, it.right, it.bottom).takeIf { _ -> it.isShown && it.width > 0 && it.height > 0 } }
        // The two seat backgrounds; the !! fails the test if either is hidden or empty.
        val (mine, hers) = listOf(R.id.lorrador_match_background_image_view, R.id.lorrador_match_right_image_view).map { box(it)!! }
        // The user's seat lies wholly to the left of the friend's; touching edges are allowed.
        assertTrue(mine.right <= hers.left)
        // A null box gives null, which is not equal to true, so any hidden view fails the check.
        assertTrue(listOf(R.id.user_avatar_image_view, R.id.user_nick_text_view, R.id.user_id_text_view, R.id.user_state_flag_image_view).all { box(it)?.let(mine::contains) == true })
        // The right seat must also contain the kick button.
        assertTrue(listOf(R.id.user_avatar_right_image_view, R.id.user_nick_right_text_view, R.id.user_id_right_text_view, R.id.user_state_flag_right_image_view,
            R.id.user_kick_out_right_image_view).all { box(it)?.let(hers::contains) == true })
        // The same start view is clicked for both start attempts.
        val start = shown(lobby, R.id.lorrador_create_start_text_view)
        assertTrue(start.isEnabled)
        start.performClick()
        // Any non-empty toast counts as the refusal, and state 0 shows the game did not begin.
        assertTrue(waitFor { lastToast().isNotEmpty() })
        assertEquals(0, game.state)

        // Taps the kick button inside row 0; the exit-confirm view then confirms the kick.
        seats.tap(0, R.id.user_kick_out_right_image_view)
        shown(lobby, R.id.lorrador_game_exit_confirm_text_view).performClick()
        // Both the server's player list and the seat text must show the kick.
        assertTrue(waitFor { friend.uid !in game.players && seat(R.id.user_nick_right_text_view) == invite })
        assertFalse(seats.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.user_id_right_text_view).isShown)
        // Tapping the now empty right avatar opens the share dialog.
        seats.tap(0, R.id.user_avatar_right_image_view)
        assertTrue(lobby.shareDialog.isShowing)
        // the sheet's Friends page offers my friend a Share (no invite sent yet); once invited, her row reads Shared
        withText({ lobby.shareDialog.window!!.decorView }, lobby.getString(ComponentR.string.message_setting_friends))!!.performClick()
        // Finds the share button in the only row of the Friends page's list, looking it up again
        // on each call. It gives null until the fragment, its list and its row exist, and the
        // waitFor below tolerates that.
        fun invite() = RoomScreen.fragments(lobby.supportFragmentManager.fragments).filterIsInstance<ShareFriendsListFragment>().firstOrNull()?.view
            ?.let { RoomScreen.find(it) { v -> v is RecyclerView && v.childCount == 1 } as RecyclerView? }?.getChildAt(0)?.findViewById<TextView>(R.id.share_to_text_view)
        assertTrue(waitFor { invite()?.isShown == true })
        assertEquals(listOf(lobby.getString(ComponentR.string.share_text), true), listOf(invite()!!.text.toString(), invite()!!.isEnabled))
        invite()!!.performClick()
        // Once the invite is sent, the button reads shared and is disabled.
        assertTrue(waitFor { invite()!!.text.toString() == lobby.getString(ComponentR.string.shared_text) && !invite()!!.isEnabled })
        // Dismissing the sheet puts the lobby back on top before the rejoin.
        lobby.shareDialog.dismiss()

        // Rejoin, then ready, both sent as the friend; the start below depends on the ready.
        session.callAs(friend, "/sud/game/create/join/game", "lookRoomId" to game.id.toString())
        session.callAs(friend, "/sud/game/create/ready/game", "lookRoomId" to game.id.toString())
        assertTrue(waitFor { seat(R.id.user_nick_right_text_view) == "Ann" })
        start.performClick()
        tab.next<LorradorGameMatchedActivity>()
        // State 1 marks the started game; it was 0 while the lobby waited.
        assertEquals(1, game.state)
    }
}
