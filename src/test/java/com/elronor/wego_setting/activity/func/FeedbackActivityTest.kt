/*
 * Submits feedback from the Me tab and reads it back. The test waits for the label list, shows
 * that an empty description reaches nothing on the server, then picks a label and submits a
 * description. It checks the stored record and then the history tab and its detail screen.
 */
package com.elronor.wego_setting.activity.func

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.tapText
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Feedback from the Me tab: refused while empty, submitted under a label, then read back from the history and its detail. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun submittedFeedbackAndItsReplyShowInTheHistory() {
        val me = session.login()
        val activity = session.tapOpen(session.meTab(), R.id.feedbackTextView)
        // The label at position 1 is clicked later, so its holder must be bound first.
        assertTrue(waitFor { activity.findViewById<RecyclerView>(R.id.rv_feedback_label)?.findViewHolderForAdapterPosition(1) != null })
        // an empty description is refused
        activity.findViewById<View>(R.id.tv_feedback_submit).performClick()
        // The wait is meant to run its full length, giving a wrongly accepted submit time to reach
        // the server before the next check. Its result is ignored.
        waitFor(1) { false }
        assertTrue(session.server.state.feedback.isEmpty())

        // Picking the label at position 1 is what makes the stored type 2 below.
        activity.findViewById<RecyclerView>(R.id.rv_feedback_label).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<TextView>(R.id.etDescription).text = "The mic stops"
        activity.findViewById<View>(R.id.tv_feedback_submit).performClick()
        assertTrue(waitFor { session.server.state.feedback.isNotEmpty() })
        val saved = session.server.state.feedback.single()
        // The record keeps my uid, the text typed and type 2 from the chosen label.
        assertEquals(listOf(me.uid, "The mic stops", 2), listOf(saved["uid"], saved["feedbackDesc"], saved["type"]))

        tapText(activity.findViewById(R.id.magic_indicator), activity.getString(R.string.my_feedback))
        assertEquals("The mic stops", (shown(activity, R.id.tv_my_feedback_content) as TextView).text.toString())
        // The first row of the history list is the feedback just sent.
        val detail = session.tapOpen(activity.findViewById<RecyclerView>(R.id.rv_base_list).getChildAt(0))
        // No reply has been given, so the detail shows the waiting text next to the description.
        assertTrue(texts(detail.window.decorView).containsAll(listOf("The mic stops", detail.getString(R.string.feedback_waiting_for_reply))))
    }
}
