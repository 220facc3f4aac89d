/*
 * Runs the owner's two list screens, Admin and Blacklist, against the room's server state. It
 * signs in, makes the user's own room with two managers and two blacklisted users, and enters it.
 * A shared helper then removes one user through each screen. The test checks the room's sets on
 * the server after each removal.
 */
package com.elronor.wego_frame.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_frame.RoomScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The owner opens Admin and Blacklist from the room's tools; each lists its two users and takes one off. */
@RunWith(RobolectricTestRunner::class)
class RoomFrameAdminListTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    fun ownerRemovesAnAdminAndUnblocksAUser() {
        val me = screen.login()
        val room = session.server.state.roomOf(me.uid).apply { title = "My talk" }
        // Four new users split into two per list. Each list must show exactly its own two.
        val (a, b, c, d) = List(4) { session.server.state.newUser() }
        room.managers += listOf(a.uid, b.uid)
        room.black += listOf(c.uid, d.uid)
        screen.enter(room)

        // Opens the tool's list and expects exactly two rows carrying the given users' nicks. It
        // removes the first row through the confirm dialog and returns the uids left. Because it
        // maps back by nick, the two nicks must differ.
        fun removeFirstOf(tool: Int, users: Set<Long>): Set<Long> {
            screen.view<View>(R.id.iv_room_more).performClick()
            screen.tap(screen.activity.getString(tool))
            val list = screen.open(nextStarted(session.app)!!)
            val nicks = users.map { session.server.state.users[it]!!.nick }
            val rows = list.findViewById<RecyclerView>(R.id.rv_base_list)
            assertTrue(waitFor { rows.childCount == 2 })
            // Each row is matched to a nick through its text, and the results are compared as
            // sets, so row order does not matter.
            assertEquals(nicks.toSet(), (0 until 2).map { texts(rows.getChildAt(it)).first { t -> t in nicks } }.toSet())
            // The first row's nick is read before the tap, since that row leaves the list.
            val gone = texts(rows.getChildAt(0)).first { it in nicks }
            rows.getChildAt(0).findViewById<View>(R.id.user_managers_remove_text_view).performClick()
            screen.tap(list.getString(com.elronor.wego_component.R.string.confirm))
            assertTrue(waitFor { rows.childCount == 1 })
            // texts(rows) covers the whole list, so the removed nick must be gone from every row.
            assertTrue(gone !in texts(rows))
            list.finish()
            return users.filter { session.server.state.users[it]!!.nick != gone }.toSet()
        }
        val admins = removeFirstOf(R.string.admin, setOf(a.uid, b.uid))
        // The server's manager set must end equal to the helper's remaining set, one uid.
        assertTrue(waitFor { room.managers == admins })
        val blocked = removeFirstOf(R.string.blacklist, setOf(c.uid, d.uid))
        assertTrue(waitFor { room.black == blocked })
    }
}
