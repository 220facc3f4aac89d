package com.elronor.wego_frame.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_frame.RoomScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 31: the owner edits the room from its tools: the announcement on the edit screen, the password from the room menu. */
@RunWith(RobolectricTestRunner::class)
class RoomFrameEditTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    fun ownerEditsAnnouncementAndPassword() {
        val me = screen.login()
        val room = session.server.state.roomOf(me.uid).apply { title = "My talk" }
        screen.enter(room)

        screen.view<View>(R.id.iv_room_more).performClick()
        screen.tap(screen.activity.getString(R.string.room_edit))
        val edit = screen.open(nextStarted(session.app)!!) as RoomFrameEditActivity
        val name = edit.findViewById<TextView>(R.id.room_name_text_view)
        assertTrue(waitFor { name.text.toString() == "My talk" })
        edit.findViewById<View>(R.id.room_notice_text_view).performClick()
        val input = screen.shown { it.id == R.id.input_announcement_edit_text } as EditText
        input.setText("Songs at nine")
        screen.tap(edit.getString(R.string.roomtools_save))
        assertTrue(waitFor { room.roomDesc == "Songs at nine" })
        assertEquals("Songs at nine", edit.findViewById<TextView>(R.id.room_notice_text_view).text.toString())
        edit.finish()

        // the room menu locks the room with a four-digit password
        screen.view<View>(R.id.operateMenuImageView).performClick()
        screen.tap(screen.activity.getString(com.elronor.wego_core.R.string.lock))
        val pwd = screen.shown { it.id == R.id.lock_input_pwd_edit_text } as EditText
        pwd.setText("1234")
        screen.tap(screen.activity.getString(R.string.roomtools_save))
        assertTrue(waitFor { room.roomPwd == "1234" })
        assertEquals(View.VISIBLE, screen.view<View>(R.id.isLockImageView).visibility)
    }
}
