package com.elronor.wego_frame.dialog.online

import androidx.fragment.app.FragmentActivity
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.GiftEvent
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_frame.widget.online.RoomOnlineUserHeaderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 33: the room's online list opens with the members in the room, the biggest giver first. */
@RunWith(RobolectricTestRunner::class)
class RoomOnlineUserListDialogTest {
    @get:Rule val session = BackendSession()

    @Test
    fun onlineListShowsMembersByGifts() {
        val me = session.login()
        val owner = session.server.state.newUser()
        val room = session.server.state.roomOf(owner.uid)
        val giver = session.server.state.newUser()
        room.members += listOf(me.uid, giver.uid)
        session.server.state.giftEvents += GiftEvent(System.currentTimeMillis(), giver.uid, owner.uid, room.uid, 2, 1, 10)
        AvRoomDataManager.get().setRoomInfo(session.roomInfo(room))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val dialog = RoomOnlineUserListDialog(activity).apply { show() }
        val honour = dialog.findViewById<RoomOnlineUserHeaderView>(R.id.room_online_user_header_view)!!.headerAdapter
        assertTrue(waitFor { honour.data.size == 2 })
        assertEquals(listOf(giver.uid, me.uid), honour.data.map { it.imChatRoomMember.uid })
    }
}
