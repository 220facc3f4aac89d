package com.elronor.wego_frame.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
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

/** The room cover's info sheet offers a visitor Report; a visitor reports the room from its exit panel: the chosen reason and the text reach the backend, then the screen closes. */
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
        val reportIcon = screen.infoSheetControl(room, R.string.report, R.string.room_edit)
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
