package com.elronor.wego_user.activity.bind

import android.view.View
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_user.activity.pwd.UserVerifyCodeRequestedActivity
import com.elronor.wego_user.constants.VerifyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 79: my bound number is verified by SMS, then the new number, once its own SMS code is entered, is bound to my account. */
@RunWith(RobolectricTestRunner::class)
class VerifyPhoneNumberTest {
    @get:Rule val session = BackendSession()

    @Test
    fun boundNumberIsVerifiedBeforeTheNewOne() {
        val me = session.login().apply { phone = "20-1000079" }
        val verify = Robolectric.buildActivity(VerifyPhoneNumberActivity::class.java).setup().get()
        assertTrue(waitFor { verify.findViewById<TextView>(R.id.input_phone_number_text_view).text.toString() == "1000079" })
        verify.findViewById<View>(R.id.receive_code_btn).performClick()
        val next = nextStarted(session.app)
        assertEquals(VerifyType.VERIFY_PHONE.value, next?.getStringExtra("type"))
        val code = Robolectric.buildActivity(UserVerifyCodeRequestedActivity::class.java, next).setup().get()
        assertTrue(waitFor { session.server.state.smsCodes["20-1000079"] != null })
        code.findViewById<TextView>(R.id.phone_number_edit_text).text = session.server.state.smsCodes["20-1000079"]
        code.findViewById<View>(R.id.next_step_text_view).performClick()

        val input = Robolectric.buildActivity(InputNewPhoneNumberActivity::class.java, nextStarted(session.app)).setup().get()
        input.findViewById<TextView>(R.id.phone_number_edit_text).text = "5550179"
        input.findViewById<View>(R.id.next_button).performClick()
        val newCode = nextStarted(session.app)
        assertEquals(VerifyType.BIND_PHONE.value, newCode?.getStringExtra("type"))
        val bind = Robolectric.buildActivity(UserVerifyCodeRequestedActivity::class.java, newCode).setup().get()
        val codes = session.server.state.smsCodes
        assertTrue(waitFor { codes.keys.any { it.endsWith("-5550179") } })
        val phone = codes.keys.first { it.endsWith("-5550179") }
        bind.findViewById<TextView>(R.id.phone_number_edit_text).text = codes[phone]
        bind.findViewById<View>(R.id.next_step_text_view).performClick()
        assertTrue(waitFor { me.phone == phone })
        assertEquals(me.uid, session.server.state.accounts["phone:$phone"])
    }
}
