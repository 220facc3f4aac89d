package com.elronor.wego_setting.activity.func

import android.view.View
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 89: feedback typed under the preselected "room" label reaches the backend as mine. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun submittedFeedbackIsSaved() {
        val me = session.login()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().visible().get()
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.etDescription) != null })
        activity.findViewById<TextView>(R.id.etDescription).text = "The mic stops"
        activity.findViewById<View>(R.id.tv_feedback_submit).performClick()
        assertTrue(waitFor { session.server.state.feedback.isNotEmpty() })
        val saved = session.server.state.feedback.single()
        assertEquals(listOf(me.uid, "The mic stops", 5), listOf(saved["uid"], saved["feedbackDesc"], saved["type"]))
    }
}
