package com.elronor.wego_frame.widget.cover

import android.view.View
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_frame.RoomScreen
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * In another's room an admin follows its owner from the room's cover, then cleans out the members the room
 * IM no longer holds with the tools' exception cleanup.
 */
@RunWith(RobolectricTestRunner::class)
class RoomCleanupAndFollowTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    fun adminFollowsTheOwnerAndCleansUp() {
        val owner = session.server.state.newUser()
        val me = screen.login()
        val room = session.server.state.roomOf(owner.uid).apply { title = "Evening talk"; managers += me.uid }
        val (ghost1, ghost2) = List(2) { session.server.state.newUser() }
        room.enterTimes[me.uid] = System.currentTimeMillis() // I visited the room before: it is on my Recent list
        screen.enter(room)

        val follow = screen.view<View>(R.id.room_attention_image_view)
        // the button offers to follow once the room has said I don't follow the owner yet
        assertTrue(waitFor { follow.isShown && follow.isSelected })
        follow.performClick()
        assertTrue(waitFor { owner.uid in me.following })

        room.members += listOf(ghost1.uid, ghost2.uid)
        screen.view<View>(R.id.iv_room_more).performClick()
        screen.tap(screen.activity.getString(R.string.exception_cleanup))
        assertTrue(waitFor { ghost1.uid !in room.members && ghost2.uid !in room.members })
        assertTrue(me.uid in room.members)
        // ToastUtils shows its own text view in the toast
        assertTrue(waitFor { shadowOf(session.app).shownToasts.any { screen.activity.getString(R.string.kill_illegal_all_clear_all) in texts(it.view) } })
    }
}
