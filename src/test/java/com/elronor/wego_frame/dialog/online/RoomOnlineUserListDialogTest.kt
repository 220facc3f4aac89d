/*
 * Puts the owner and two givers in the room, with 30 gold of gifts from one and 5 from the other.
 * It then enters as me and opens the online list from the count. The list's header adapter must
 * hold all four members: the bigger giver first, then the smaller one, then the two non-givers in
 * any order. The sheet's bottom must also stay within the window.
 */
package com.elronor.wego_frame.dialog.online

import android.view.View
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.GiftEvent
import com.elronor.wego_frame.RoomScreen
import com.elronor.wego_frame.widget.online.RoomOnlineUserHeaderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's online count opens the list of the members in the room, the biggest giver first. */
@RunWith(RobolectricTestRunner::class)
class RoomOnlineUserListDialogTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    fun onlineListShowsMembersByGifts() {
        val me = screen.login()
        val owner = session.server.state.newUser()
        val room = session.server.state.roomOf(owner.uid).apply { title = "Evening talk" }
        me.following += owner.uid
        val (small, big) = List(2) { session.server.state.newUser() }
        room.members += listOf(owner.uid, small.uid, big.uid)
        val now = System.currentTimeMillis()
        session.server.state.giftEvents += GiftEvent(now, small.uid, owner.uid, room.uid, 1, 1, 5)
        session.server.state.giftEvents += GiftEvent(now, big.uid, owner.uid, room.uid, 2, 3, 30)
        screen.enter(room)

        screen.view<View>(R.id.online_count_text_view).performClick()
        val header = screen.shown { it is RoomOnlineUserHeaderView } as RoomOnlineUserHeaderView
        val honour = header.headerAdapter
        // Four entries: the owner, both givers and me, who joins on entry.
        assertTrue(waitFor { honour.data.size == 4 })
        // the sheet opens whole: its bottom is on the screen, not below it
        val sheet = header.parent as View
        // With a root 780 high, a sheet at y 500 that is 400 high ends at 900 and fails.
        assertTrue(waitFor { IntArray(2).also(sheet::getLocationInWindow)[1] + sheet.height <= sheet.rootView.height })
        assertEquals(listOf(big.uid, small.uid), honour.data.take(2).map { it.imChatRoomMember.uid })
        // Compared as a set because neither of these two gave anything, so their order is not
        // asserted.
        assertEquals(setOf(owner.uid, me.uid), honour.data.drop(2).map { it.imChatRoomMember.uid }.toSet())
    }
}
