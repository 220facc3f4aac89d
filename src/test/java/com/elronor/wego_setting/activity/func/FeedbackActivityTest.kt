package com.elronor.wego_setting.activity.func

import android.view.View
import android.widget.TextView
import com.calvenor.android.R
import com.elronor.wego_user.SignedInBackend
import com.elronor.wego_user.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 89: feedback typed under the preselected "room" label reaches the backend as mine. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    private lateinit var b: SignedInBackend

    @Before
    fun setUp() { b = SignedInBackend("20-1000089") }

    @After
    fun tearDown() { b.stop() }

    @Test
    fun submittedFeedbackIsSaved() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().visible().get()
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.etDescription) != null })
        activity.findViewById<TextView>(R.id.etDescription).text = "The mic stops"
        activity.findViewById<View>(R.id.tv_feedback_submit).performClick()
        assertTrue(waitFor { b.server.state.feedback.isNotEmpty() })
        val saved = b.server.state.feedback.single()
        assertEquals(listOf(b.me.uid, "The mic stops", 5), listOf(saved["uid"], saved["feedbackDesc"], saved["type"]))
    }
}
