package com.elronor.wego_frame.activity

import android.content.Intent
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.manager.room.AvRoomDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 27: the invite screen lists the room members who are not on a seat. */
@RunWith(RobolectricTestRunner::class)
class RoomInviteTest {
    @get:Rule val session = BackendSession()

    @Test
    fun membersOffTheSeatsAreListed() {
        val owner = session.login()
        val room = session.server.state.roomOf(owner.uid)
        val (a, b) = listOf(session.server.state.newUser(), session.server.state.newUser())
        room.members += listOf(a.uid, b.uid)
        AvRoomDataManager.get().setRoomInfo(session.roomInfo(room))

        val intent = Intent(session.app, RoomInviteActivity::class.java).putExtra("micPosition", 2)
        val activity = Robolectric.buildActivity(RoomInviteActivity::class.java, intent).setup().get()
        assertTrue(waitFor { activity._genericQuickAdapter.data.size == 2 })
        assertEquals(setOf(a.uid, b.uid), activity._genericQuickAdapter.data.map { it.uid }.toSet())
    }
}
