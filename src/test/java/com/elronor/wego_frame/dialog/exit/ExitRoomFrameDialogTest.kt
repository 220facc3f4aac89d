package com.elronor.wego_frame.dialog.exit

import android.view.View
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.android.open
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_frame.RoomScreen
import com.elronor.wego_login.activity.login.LoginActivity
import com.elronor.wego_main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room's close button minimises the room (I stay in it, home shows its box, whose close exits it, as a log out does) or exits it (the backend lets me go); the finished room screen is then destroyed without a crash. */
@RunWith(RobolectricTestRunner::class)
class ExitRoomFrameDialogTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    fun minimiseKeepsTheRoomExitLeavesIt() {
        val me = screen.login()
        val owner = session.server.state.newUser()
        val room = session.server.state.roomOf(owner.uid).apply { title = "Evening talk" }
        me.following += owner.uid
        val first = screen.enter(room)

        screen.view<View>(R.id.operate_close_image_view).performClick()
        screen.tap(first.getString(R.string.roomtools_minimize))
        assertTrue(waitFor { first.isFinishing })
        // the system then pauses, stops and destroys the finished screen
        screen.controller.pause().stop().destroy()
        assertTrue(AvRoomDataManager.get().isMinimize)
        assertEquals(room.uid, AvRoomDataManager.get().currentRoomInfo?.uid)
        assertTrue(me.uid in room.members)

        // home shows the minimised room; the box's close exits the room and takes the box away
        val home = session.open(MainActivity::class.java)
        val close = home.findViewById<View>(R.id.iv_room_close)
        assertTrue(close.isShown)
        close.performClick()
        assertTrue(waitFor { me.uid !in room.members && home.findViewById<View>(R.id.iv_room_close) == null })

        val second = screen.enter(room)
        screen.view<View>(R.id.operate_close_image_view).performClick()
        screen.tap(second.getString(R.string.roomtools_exit))
        assertTrue(waitFor { second.isFinishing && me.uid !in room.members })
        screen.controller.pause().stop().destroy()
        assertEquals(null, AvRoomDataManager.get().currentRoomInfo)

        // minimised, then a log out from the settings: I leave the room, and another account signed in there has no box
        val third = screen.enter(room)
        screen.view<View>(R.id.operate_close_image_view).performClick()
        screen.tap(third.getString(R.string.roomtools_minimize))
        assertTrue(waitFor { third.isFinishing && AvRoomDataManager.get().isMinimize })
        val settings = session.tapOpen(session.meTab(), R.id.moreToolImageView)
        assertTrue(settings.findViewById<View>(R.id.iv_room_close).isShown)
        settings.findViewById<View>(R.id.user_settings_logout).performClick()
        shown(settings, R.id.confirm_text_view).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(session.app)?.component?.className)
        assertTrue(waitFor { me.uid !in room.members && AvRoomDataManager.get().currentRoomInfo == null })
        session.login()
        while (shadowOf(session.app).nextStartedActivity != null) Unit
        val next = session.open(MainActivity::class.java)
        assertTrue(waitFor { AvRoomDataManager.get().currentRoomInfo == null })
        assertEquals(null, next.findViewById<View>(R.id.iv_room_close))
    }
}
