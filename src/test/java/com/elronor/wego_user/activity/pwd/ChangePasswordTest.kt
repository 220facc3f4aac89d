package com.elronor.wego_user.activity.pwd

import android.widget.TextView
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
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

/** Me tab, settings, account security, password: the phone gets a code; a wrong code is refused, the right one lets me set the new password. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @get:Rule val session = BackendSession()

    @Test
    fun newPasswordIsSetWithTheSmsCode() {
        val me = session.login { phone = "20-1000078" }
        session.server.state.accounts["phone:${me.phone}"] = me.uid
        val settings = tapOpens(session.meTab(), R.id.moreToolImageView)
        // the screen shows the bound number (isBindPhone) before the tap; the stored copy of my profile
        // (kept without isBindPhone) may answer after the server's, so the user opens it again
        val security = generateSequence { tapOpens(settings, R.id.user_settings_account_and_security) }.take(3)
            .first { waitFor(3) { it.findViewById<TextView>(R.id.accountBindingTextView).text.toString() == me.phone } }
        val phoneScreen = tapOpens(security, R.id.setPwdBackgroundTextView)
        assertTrue(waitFor { phoneScreen.findViewById<TextView>(R.id.phone_country_code_text_view).text.toString() == "+20" })

        val codeScreen = tapOpens(phoneScreen, R.id.receive_code_btn)
        assertTrue(waitFor { session.server.state.smsCodes["20-1000078"] != null })
        // the code screen reads top to bottom: its title once, the number under its label, the code field, Next last
        val rows = listOf(R.id.title_text_view, R.id.phone_number_text_view, R.id.input_phone_number_text_view, R.id.phone_number_edit_text, R.id.next_step_text_view)
            .map { codeScreen.findViewById<android.view.View>(it) }
        assertTrue(rows.all { it.isShown && it.height > 0 } && rows.zipWithNext().all { (a, b) -> a.bottom <= b.top })
        assertEquals("+20 1000078", (rows[2] as TextView).text.toString())
        assertFalse(codeScreen.findViewById<android.view.View>(R.id.code_title_text_view).isShown)
        val code = codeScreen.findViewById<TextView>(R.id.phone_number_edit_text)
        val next = codeScreen.findViewById<android.view.View>(R.id.next_step_text_view)
        // Next waits for the five digits of a code
        val sent = session.server.state.smsCodes["20-1000078"]!!
        code.text = sent.drop(1)
        assertFalse(next.isEnabled)
        code.text = if (sent == "00000") "11111" else "00000"
        assertTrue(next.isEnabled)
        next.performClick()
        assertTrue(waitFor { lastToast() == "10232 : verification code not correct" })
        assertEquals(null, shadowOf(session.app).nextStartedActivity)

        code.text = sent
        assertTrue(next.isEnabled)
        val pwdScreen = tapOpens(codeScreen, R.id.next_step_text_view)
        assertEquals(ModifyInputNewPwdActivity::class.java, pwdScreen.javaClass)
        pwdScreen.findViewById<TextView>(R.id.password_text_edit_text).text = "newpass9"
        val complete = pwdScreen.findViewById<android.view.View>(R.id.complete_pwd_text_view)
        assertTrue(complete.isEnabled)
        complete.performClick()
        assertTrue(waitFor { me.password == EncryptUtils.encryptMD5ToString("newpass9") })
    }
}
