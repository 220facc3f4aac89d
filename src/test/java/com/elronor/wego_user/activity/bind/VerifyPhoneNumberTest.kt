package com.elronor.wego_user.activity.bind

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_user.activity.info.UserAccountSecurityActivity
import com.elronor.wego_user.open
import com.elronor.wego_user.tap
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.elronor.wego_user.tapOpens
import com.calvenor.android.BackendSession.Companion.lastToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Me tab, settings, account security: Google's row binds and unbinds my Google account; phone: my bound number is verified by SMS; the new number's Next waits for digits; a new number bound to another account is refused, a free one is bound once its own code is entered. */
@RunWith(RobolectricTestRunner::class)
class VerifyPhoneNumberTest {
    @get:Rule val session = BackendSession()

    /** Enters the SMS code sent to the number ending in [number] on [codeScreen] and taps next. */
    private fun enterCode(codeScreen: Activity, number: String, sent: (String) -> Unit = {}) {
        val codes = session.server.state.smsCodes
        assertTrue(waitFor { codes.keys.any { it.endsWith("-$number") } })
        val phone = codes.keys.first { it.endsWith("-$number") }.also(sent)
        codeScreen.findViewById<TextView>(R.id.phone_number_edit_text).text = codes[phone]
        val next = codeScreen.findViewById<android.view.View>(R.id.next_step_text_view)
        assertTrue(next.isEnabled)
        next.performClick()
    }

    @Test
    fun boundNumberIsVerifiedBeforeTheNewOne() {
        val me = session.login { phone = "20-1000079" }
        val taken = session.server.state.newUser()
        val settings = tapOpens(session.meTab(), R.id.moreToolImageView)
        // the screen shows the bound number (isBindPhone) before the tap; the stored copy of my profile
        // (kept without isBindPhone) may answer after the server's, so the user opens it again
        val security = generateSequence { tapOpens(settings, R.id.user_settings_account_and_security) as UserAccountSecurityActivity }.take(3)
            .first { waitFor(3) { it.findViewById<TextView>(R.id.accountBindingTextView).text.toString() == me.phone } }
        // Google's row offers Bind; once Google's sign-in answers, my Google account is bound and the row offers Unbind; a confirmed unbind offers Bind again
        val google = security.findViewById<TextView>(R.id.googleTextView)
        val (bind, unbind) = listOf(com.elronor.wego_core.R.string.bound, com.elronor.wego_core.R.string.unbound).map { security.getString(it) }
        assertEquals(bind, google.text.toString())
        google.performClick()
        val signIn = shadowOf(security).nextStartedActivityForResult
        shadowOf(security).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", GoogleSignInAccount.createDefault()))
        assertTrue(waitFor { google.text.toString() == unbind })
        google.performClick()
        tap(security, R.id.confirm_text_view)
        // the stored copy of my profile (no bound accounts, no isBindPhone) answers before the server's: wait for the server's
        assertTrue(waitFor { google.text.toString() == bind && security.findViewById<TextView>(R.id.accountBindingTextView).text.toString() == me.phone })
        val verify = tapOpens(security, R.id.accountBindingBackgroundTextView)
        assertEquals(VerifyPhoneNumberActivity::class.java, verify.javaClass)
        assertTrue(waitFor { verify.findViewById<TextView>(R.id.input_phone_number_text_view).text.toString() == "1000079" })
        enterCode(tapOpens(verify, R.id.receive_code_btn), "1000079")
        val input = open(session.app)

        // Next waits for a number: with nothing typed it can't be tapped (no code is asked for "1-")
        assertFalse(input.findViewById<android.view.View>(R.id.next_button).isEnabled)
        input.findViewById<TextView>(R.id.phone_number_edit_text).text = "5550100"
        assertTrue(input.findViewById<android.view.View>(R.id.next_button).isEnabled)
        enterCode(tapOpens(input, R.id.next_button), "5550100") { session.server.state.accounts["phone:$it"] = taken.uid }
        assertTrue(waitFor { lastToast() == "phone already bound" })
        assertEquals("20-1000079", me.phone)

        input.findViewById<TextView>(R.id.phone_number_edit_text).text = "5550179"
        enterCode(tapOpens(input, R.id.next_button), "5550179")
        assertTrue(waitFor { me.phone.endsWith("-5550179") })
        assertEquals(me.uid, session.server.state.accounts["phone:${me.phone}"])
    }
}
