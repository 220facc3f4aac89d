package com.elronor.wego_frame.activity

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

/** Job 31: the owner's room settings screen shows the room and saves a new room name to the backend. */
@RunWith(RobolectricTestRunner::class)
class RoomFrameEditTest {
    @get:Rule val session = BackendSession()

    @Test
    fun ownerRenamesTheRoom() {
        val owner = session.login()
        val room = session.server.state.roomOf(owner.uid)
        room.title = "Old name"
        AvRoomDataManager.get().setRoomInfo(session.roomInfo(room))

        val activity = Robolectric.buildActivity(RoomFrameEditActivity::class.java).setup().get()
        assertTrue(waitFor { activity._binding.roomInfo != null })
        assertEquals("Old name", activity._binding.roomInfo!!.title)
        activity._roomInfoEditUIModel.roomName = "Night owls"
        activity.updateRoomInfo()
        assertTrue(waitFor { room.title == "Night owls" })
    }
}
