package com.elronor.wego_component.login

import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.standin.backend.User
import com.elronor.wego_core.country.CountryInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginPresenterJobsTest {
    @get:Rule val session = BackendSession()
    private val view = LoginView()
    private val presenter = LoginPresenter()
    private val egypt = CountryInfo(1, "Egypt", null, null, "20", "EG", "", 0, 1, 1, true, "Africa")

    private class LoginView : ILoginMvpView {
        // These fields are volatile because waitFor polls them while the presenter's callbacks
        // write them.
        @Volatile var smsSent = false
        @Volatile var checked = false
        @Volatile var reset = false
        @Volatile var finished = false
        // Each toast replaces the list with a new one instead of mutating it, so a reader always
        // sees a whole list through the volatile field.
        @Volatile var toasts = listOf<String?>()
        override fun finish() { finished = true }
        override fun toast(resId: Int) {}
        override fun toast(message: String?) { toasts = toasts + message }
        override fun dismissDialog() {}
        override fun onRequestSmsCodeSuccess() { smsSent = true }
        override fun onCheckSmsCodeSuccess(phone: String, smsCode: String) { checked = true }
        override fun onForgetPwdModifySuccessResult() { reset = true }
    }

    @Before
    fun setUp() {
        session.auth.logout()
        presenter.attachMvpView(view)
    }

    /** A user with the password "old111" on [phone] asks for a reset code: the user and the code the backend sent. */
    private fun codeSentTo(phone: String): Pair<User, String> {
        val user = session.server.state.newUser().apply { password = EncryptUtils.encryptMD5ToString("old111") }
        // The account key is the phone with a prefix. For 20-5550013 the entry is
        // phone:20-5550013, mapped to this user's uid.
        session.server.state.accounts["phone:$phone"] = user.uid
        presenter.requestSmsCode(phone, "2")
        assertTrue(waitFor { view.smsSent })
        return user to session.server.state.smsCodes[phone]!!
    }

    /** The SMS login and the password reset rest on the SMS code check: a wrong code is refused with the backend's code and resets nothing. */
    @Test
    fun wrongSmsCodeIsRefused() {
        val (user, code) = codeSentTo("20-5550013")
        // Picks a five-digit code that cannot equal the sent one. If the server sent 00000, the
        // wrong code is 11111. Otherwise it is 00000.
        val wrong = if (code == "00000") "11111" else "00000"

        presenter.checkSmsCode("20-5550013", wrong)
        assertTrue(waitFor { view.toasts.isNotEmpty() })
        assertFalse(view.checked)
        // The single toast starts with the backend's error code 10232, so the refusal came from
        // the server's check.
        assertTrue(view.toasts.single()!!.startsWith("10232"))

        presenter.requestResetPwd("20-5550013", "new333", egypt, wrong)
        // The reset path finishes the view even when it fails. So the failure is shown by reset
        // staying false and the password hash staying the hash of old111.
        assertTrue(waitFor { view.finished })
        assertFalse(view.reset)
        assertEquals(EncryptUtils.encryptMD5ToString("old111"), user.password)
    }
}
