package com.elronor.wego_frame.activity

import android.content.Intent
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 40: a user reports another from the room: picks a label, writes why, submits; the backend keeps the report. */
@RunWith(RobolectricTestRunner::class)
class RoomFrameReportTest {
    @get:Rule val session = BackendSession()

    @Test
    fun labelAndReasonAreSavedThenTheScreenCloses() {
        session.login()
        val target = session.server.state.newUser()

        val intent = Intent(session.app, RoomFrameReportActivity::class.java)
            .putExtra("reportType", "1").putExtra("reportTargetUid", target.uid.toString())
        val activity = Robolectric.buildActivity(RoomFrameReportActivity::class.java, intent).setup().get()
        val labels = activity._binding.feedbackLabelRecyclerView
        labels.measure(0, 0); labels.layout(0, 0, 1080, 1920)
        labels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity._binding.descriptionEditText.setText("spam in chat")
        activity._binding.submitTextView.performClick()

        assertTrue(waitFor { session.server.state.reports.isNotEmpty() })
        val report = session.server.state.reports.single()
        assertEquals(target.uid, report["reportUid"])
        assertEquals(2, report["type"])
        assertEquals("spam in chat", report["desc"])
        assertTrue(waitFor { activity.isFinishing })
    }
}
