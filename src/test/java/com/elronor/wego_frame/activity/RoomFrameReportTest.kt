package com.elronor.wego_frame.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.picture
import com.elronor.wego_frame.RoomScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 40: the room cover's info sheet offers a visitor Report; a visitor reports the room from its exit panel: the chosen reason and the text reach the backend, then the screen closes. */
@RunWith(RobolectricTestRunner::class)
class RoomFrameReportTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    fun visitorReportsTheRoom() {
        val me = screen.login()
        val owner = session.server.state.newUser()
        val room = session.server.state.roomOf(owner.uid).apply { title = "Evening talk"; avatar = session.server.picture("avatar", 40) }
        me.following += owner.uid
        screen.enter(room)

        // the room's cover opens its info sheet: the room's picture and name, and for a visitor Report (no Edit), which opens the report on this room's owner
        screen.view<View>(R.id.room_cover_text_view).performClick()
        val sheet = screen.shown { it.id == R.id.room_basic_avatar_image_view }!!.parent as ViewGroup
        assertTrue(waitFor { pictureShown(sheet.findViewById(R.id.room_basic_avatar_image_view)) == room.avatar })
        assertEquals("Evening talk", sheet.findViewById<TextView>(R.id.room_basic_name_text_view).text.toString())
        val (reportIcon, editIcon) = listOf(R.string.report, R.string.room_edit).map { word ->
            (0 until sheet.childCount).map(sheet::getChildAt).single { it is ImageView && it.contentDescription == screen.activity.getString(word) } }
        assertTrue(waitFor { reportIcon.isShown && reportIcon.isEnabled && reportIcon.width > 0 && reportIcon.height > 0 && !editIcon.isShown })
        reportIcon.performClick()
        val reportIntent = nextStarted(session.app)!!
        assertEquals(RoomFrameReportActivity::class.java.name, reportIntent.component?.className)
        assertEquals(owner.uid.toString(), reportIntent.getStringExtra("reportTargetUid"))

        screen.view<View>(R.id.operate_close_image_view).performClick()
        screen.tap(screen.activity.getString(R.string.roomtools_report))
        val report = screen.open(nextStarted(session.app)!!) as RoomFrameReportActivity
        val labels = report.findViewById<RecyclerView>(R.id.rv_feedback_label)
        assertTrue(waitFor { labels.childCount > 1 })
        labels.getChildAt(1).performClick()
        report.findViewById<android.widget.EditText>(R.id.etDescription).setText("spam in chat")
        report.findViewById<View>(R.id.tvFeedbackSubmit).performClick()

        assertTrue(waitFor { session.server.state.reports.isNotEmpty() })
        val saved = session.server.state.reports.single()
        assertEquals(owner.uid, saved["reportUid"])
        assertEquals(2, saved["type"])
        assertEquals("spam in chat", saved["desc"])
        assertTrue(waitFor { report.isFinishing })
    }
}
