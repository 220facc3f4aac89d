package com.elronor.wego_user.activity.bind

import android.view.View
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_user.activity.pwd.UserVerifyCodeRequestedActivity
import com.elronor.wego_user.constants.VerifyType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 79, first steps: my bound number is verified by SMS, then the new number gets its own code. */
@RunWith(RobolectricTestRunner::class)
class VerifyPhoneNumberTest {

    private lateinit var b: BackendSession

    @Before
    fun setUp() { b = BackendSession() }

    @After
    fun tearDown() { b.stop() }

    @Test
    fun boundNumberIsVerifiedBeforeTheNewOne() {
        b.login().phone = "20-1000079"
        val verify = Robolectric.buildActivity(VerifyPhoneNumberActivity::class.java).setup().get()
        assertTrue(waitFor { verify.findViewById<TextView>(R.id.input_phone_number_text_view).text.toString() == "1000079" })
        verify.findViewById<View>(R.id.receive_code_btn).performClick()
        val next = nextStarted(b.app)
        assertEquals(VerifyType.VERIFY_PHONE.value, next?.getStringExtra("type"))
        val code = Robolectric.buildActivity(UserVerifyCodeRequestedActivity::class.java, next).setup().get()
        assertTrue(waitFor { b.server.state.smsCodes["20-1000079"] != null })
        code.findViewById<TextView>(R.id.phone_number_edit_text).text = b.server.state.smsCodes["20-1000079"]
        code.findViewById<View>(R.id.next_step_text_view).performClick()

        val input = Robolectric.buildActivity(InputNewPhoneNumberActivity::class.java, nextStarted(b.app)).setup().get()
        input.findViewById<TextView>(R.id.phone_number_edit_text).text = "5550179"
        input.findViewById<View>(R.id.next_button).performClick()
        val newCode = nextStarted(b.app)
        assertEquals(UserVerifyCodeRequestedActivity::class.java.name, newCode?.component?.className)
        assertEquals(VerifyType.BIND_PHONE.value, newCode?.getStringExtra("type"))
        assertEquals("5550179", newCode?.getStringExtra("phoneNumber"))
    }
}
