package com.elronor.wego_component.login

import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.auth.bean.PageType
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
        @Volatile var smsSent = false
        @Volatile var checked = false
        @Volatile var reset = false
        @Volatile var finished = false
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

    /** Job 11: a forgotten password is reset with the SMS code; the new password then logs in. */
    @Test
    fun smsCodeResetsThePassword() {
        val user = session.server.state.newUser().apply { password = EncryptUtils.encryptMD5ToString("old111") }
        session.server.state.accounts["phone:20-5550011"] = user.uid
        presenter.requestSmsCode("20-5550011", "2")
        assertTrue(waitFor { view.smsSent })
        val code = session.server.state.smsCodes["20-5550011"]!!
        presenter.checkSmsCode("20-5550011", code)
        assertTrue(waitFor { view.checked })
        presenter.requestResetPwd("20-5550011", "new222", egypt, code)
        assertTrue(waitFor { view.reset })

        session.auth.phonePasswordLogin("20-5550011", "new222", PageType.PhoneLogin)
        assertTrue(waitFor { session.server.state.tickets[session.auth.ticket.orEmpty()] == user.uid })
    }

    /** Job 13: a signed-out user's login problem report reaches the backend with its contact details. */
    @Test
    fun loginProblemReportIsSaved() {
        presenter.submitLoginFeedback("No code arrives", "20-5550012", "me@example.org", "", 2, egypt)
        assertTrue(waitFor { session.server.state.feedback.isNotEmpty() })
        val saved = session.server.state.feedback.single()
        assertEquals("No code arrives", saved["feedbackDesc"])
        assertEquals("me@example.org", saved["email"])
        assertEquals(2, saved["type"])
    }

    /** Jobs 9 and 11 rest on the SMS code check: a wrong code is refused with the backend's code and resets nothing. */
    @Test
    fun wrongSmsCodeIsRefused() {
        val user = session.server.state.newUser().apply { password = EncryptUtils.encryptMD5ToString("old111") }
        session.server.state.accounts["phone:20-5550013"] = user.uid
        presenter.requestSmsCode("20-5550013", "2")
        assertTrue(waitFor { view.smsSent })
        val wrong = if (session.server.state.smsCodes["20-5550013"] == "000000") "111111" else "000000"

        presenter.checkSmsCode("20-5550013", wrong)
        assertTrue(waitFor { view.toasts.isNotEmpty() })
        assertFalse(view.checked)
        assertTrue(view.toasts.single()!!.startsWith("10232"))

        presenter.requestResetPwd("20-5550013", "new333", egypt, wrong)
        assertTrue(waitFor { view.finished })
        assertFalse(view.reset)
        assertEquals(EncryptUtils.encryptMD5ToString("old111"), user.password)
    }
}
