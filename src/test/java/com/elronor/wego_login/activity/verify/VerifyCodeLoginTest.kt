package com.elronor.wego_login.activity.verify

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_login.complete.CompleteInfoStepGenderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 9: a new number asks for an SMS code, logs in with it and goes on to complete its profile. */
@RunWith(RobolectricTestRunner::class)
class VerifyCodeLoginTest {

    private lateinit var session: BackendSession

    @Before
    fun setUp() {
        session = BackendSession()
        session.auth.logout()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun smsCodeLogsInAndOpensProfileCompletion() {
        val activity = Robolectric.buildActivity(VerifyCodeLoginActivity::class.java).setup().get()
        activity._binding.phoneNumberEditText.setText("5551234")
        activity._binding.requestVerifyCodeTextView.performClick()
        val sms = session.server.state.smsCodes
        assertTrue(waitFor { sms.keys.any { it.endsWith("-5551234") } })
        val phone = sms.keys.first { it.endsWith("-5551234") }

        activity._binding.verifyNumberEditText.setText(sms[phone])
        activity._binding.smsLoginTextView.performClick()
        assertTrue(waitFor { session.server.state.accounts["phone:$phone"]?.let { it == session.server.state.tickets[session.auth.ticket.orEmpty()] } == true })
        assertEquals(CompleteInfoStepGenderActivity::class.java.name, nextStarted(session.app)?.component?.className)
    }
}
