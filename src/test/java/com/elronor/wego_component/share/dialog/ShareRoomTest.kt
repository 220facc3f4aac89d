package com.elronor.wego_component.share.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.lastToast
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.User
import com.elronor.wego_component.R as ComponentR
import com.elronor.wego_component.share.fragment.ShareFriendsListFragment
import com.elronor.wego_frame.RoomScreen
import com.netease.nimlib.local.LocalIm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The owner shares the room from the room menu to each friend the share sheet lists; the backend records each share and the row reads Shared. */
@RunWith(RobolectricTestRunner::class)
class ShareRoomTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    fun ownerSharesTheRoomToEachFriend() {
        val me = screen.login()
        val (friend, other) = List(2) { session.server.state.newUser() }
        listOf(friend, other).forEach { me.following += it.uid; it.following += me.uid }
        val room = session.server.state.roomOf(me.uid).apply { title = "My talk" }
        screen.enter(room)

        val rows = friendsPage(2)
        assertEquals(setOf(friend.nick, other.nick), (0 until 2).map { texts(rows.getChildAt(it)).first { t -> t == friend.nick || t == other.nick } }.toSet())
        // neither row is marked shared before a share: each offers Share; a share marks its own row alone
        fun button(who: User) = (0 until 2).map { rows.getChildAt(it) }.first { who.nick in texts(it) }.findViewById<TextView>(R.id.share_to_text_view)
        val (share, shared) = listOf(ComponentR.string.share_text, ComponentR.string.shared_text).map { screen.activity.getString(it) }
        for ((i, who) in listOf(friend, other).withIndex()) {
            assertEquals(listOf(share, true), listOf(button(who).text.toString(), button(who).isEnabled))
            button(who).performClick()
            assertTrue(waitFor { session.server.state.shares.count { it["uid"] == me.uid && it["roomUid"] == room.uid } == i + 1 })
            assertTrue(waitFor { button(who).text.toString() == shared && !button(who).isEnabled })
        }
    }

    /** Opens the room menu's share sheet on its second page, my friends, and waits for their [count] rows. */
    private fun friendsPage(count: Int): RecyclerView {
        screen.view<View>(R.id.operateMenuImageView).performClick()
        screen.tap(screen.activity.getString(R.string.roomtools_share))
        (screen.shown { it.id == R.id.title_container && (it as ViewGroup).childCount == 2 } as ViewGroup).getChildAt(1).performClick()
        var rows: RecyclerView? = null
        assertTrue(waitFor {
            rows = RoomScreen.fragments(screen.activity.supportFragmentManager.fragments).filterIsInstance<ShareFriendsListFragment>()
                .firstOrNull()?.view?.let { RoomScreen.find(it) { v -> v is RecyclerView && v.childCount == count } } as RecyclerView?
            rows != null
        })
        return rows!!
    }

    /** A share that the IM cannot send (its connection dropped) says it failed, and the friend's row still offers Share. */
    @Test
    fun aShareThatCannotBeSentSaysItFailed() {
        val me = screen.login()
        val friend = session.server.state.newUser()
        me.following += friend.uid; friend.following += me.uid
        val room = session.server.state.roomOf(me.uid).apply { title = "My talk" }
        screen.enter(room)

        val button = friendsPage(1).getChildAt(0).findViewById<TextView>(R.id.share_to_text_view)
        assertTrue(button.isShown)
        val share = screen.activity.getString(ComponentR.string.share_text)
        assertEquals(listOf(share, true), listOf(button.text.toString(), button.isEnabled))
        LocalIm.get().logout()
        button.performClick()
        assertTrue(waitFor { lastToast() == screen.activity.getString(ComponentR.string.common_share_failed) })
        assertEquals(listOf(share, true), listOf(button.text.toString(), button.isEnabled))
    }
}
