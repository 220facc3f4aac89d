package com.elronor.wego_login.activity.login

import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.itemShowing
import com.calvenor.android.BackendSession.Companion.lastToast
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.BackendSession.Companion.withText
import com.calvenor.android.open
import com.calvenor.standin.backend.User
import com.elronor.wego_login.activity.feedback.LoginTroubleFeedbackActivity
import com.elronor.wego_login.activity.forget.ForgetPwdActivity
import com.elronor.wego_login.activity.network.NetworkAnalysisActivity
import com.elronor.wego_login.activity.reset.InputResetPwdActivity
import com.elronor.wego_login.activity.verify.VerifyCodeLoginActivity
import com.elronor.wego_login.complete.CompleteInfoStepGenderActivity
import com.elronor.wego_main.activity.MainActivity
import com.elronor.wego_web.activity.CommonWebViewActivity
import com.facebook.FacebookActivity
import com.facebook.internal.CallbackManagerImpl
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_core.http.client.OkHttpClientProvider
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The signed-out screens, from the login screen the launcher opens: the sign-in ways, the login problems and the links. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule val session = BackendSession()

    @Before
    fun setUp() {
        session.auth.logout()
        // The login screen asks for storage at once: the user allows it.
        shadowOf(session.app).grantPermissions(*app.permissions.PermissionRegistry.storagePermissions)
    }

    private fun loginScreen() = session.open(LoginActivity::class.java)

    private fun phoneScreen(): PhoneNumberLoginActivity {
        loginScreen().binding.signMobileTextView.performClick()
        return session.open(PhoneNumberLoginActivity::class.java, nextStarted(session.app))
    }

    /** The number as the phone screen sends it: its country's code, a dash, the digits. */
    private fun phoneOf(screen: PhoneNumberLoginActivity, digits: String) = "${screen.binding.phoneCountryCodeTextView.text.trimStart('+')}-$digits"

    /** An account with the password "secret1" on [digits] in the phone screen's country. */
    private fun account(screen: PhoneNumberLoginActivity, digits: String): User = session.server.state.newUser().apply {
        gender = 1
        password = EncryptUtils.encryptMD5ToString("secret1")
        session.server.state.accounts["phone:${phoneOf(screen, digits)}"] = uid
    }

    private fun PhoneNumberLoginActivity.logIn(digits: String, password: String) {
        binding.phoneNumberEditText.setText(digits)
        binding.passwordEditText.setText(password)
        binding.passwordLoginTextView.performClick()
    }

    private fun toastShows(text: String) = waitFor { text in lastToast() }

    /** The user agreement and privacy links open the common web page on their documents. */
    @Test
    fun legalLinksOpenTheirPages() {
        val activity = loginScreen()
        activity.binding.tvUserAgreement.performClick()
        val agreement = nextStarted(session.app)
        assertEquals(CommonWebViewActivity::class.java.name, agreement?.component?.className)
        assertTrue(agreement!!.getStringExtra("webUrl")!!.endsWith("/agreement.html"))
        activity.binding.tvUserPolicy.performClick()
        assertTrue(nextStarted(session.app)!!.getStringExtra("webUrl")!!.endsWith("/private.html"))
    }

    /** The Google button hands the user to Google's sign-in (the served SDK's screen) for a result. */
    @Test
    fun googleButtonStartsGoogleSignIn() {
        val activity = loginScreen()
        activity.binding.signGoogleTextView.performClick()
        val google = shadowOf(activity).nextStartedActivityForResult
        assertEquals(com.elronor.wego_component.google.GoogleLogin.GOOGLE_REQUEST_CODE, google.requestCode)
        // Without Play services on the machine, the served SDK hands its no-implementation sign-in screen.
        assertEquals("com.google.android.gms.auth.NO_IMPL", google.intent.action)
    }

    /** The Facebook button hands the user to Facebook's login screen (the served SDK's) for a result. */
    @Test
    fun facebookButtonStartsFacebookLogin() {
        // The launcher's start runs the manifest's SDK start-up provider, which reads the manifest's app id.
        val activity = loginScreen()
        activity.binding.signFacebookTextView.performClick()
        val facebook = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), facebook.requestCode)
        assertEquals(FacebookActivity::class.java.name, facebook.intent.component?.className)
    }

    /** Phone and password open home; a wrong password is refused with the backend's words and opens nothing. */
    @Test
    fun phoneAndPasswordOpenHome() {
        val phone = phoneScreen()
        val me = account(phone, "5550101")
        phone.binding.phoneNumberEditText.setText("5550101")
        phone.binding.passwordEditText.setText("secr")
        assertFalse(phone.binding.passwordLoginTextView.isEnabled)

        phone.logIn("5550101", "wrong1")
        assertTrue(toastShows("account or password not correct"))
        assertNull(shadowOf(session.app).nextStartedActivity)

        phone.logIn("5550101", "secret1")
        assertEquals(MainActivity::class.java.name, nextStarted(session.app)?.component?.className)
        assertEquals(me.uid, session.auth.currentUid)
    }

    /** The phone screen's SMS login asks a code for a new number, logs in with it and goes on to complete the profile. */
    @Test
    fun smsCodeLogsInAndOpensProfileCompletion() {
        phoneScreen().binding.toolbar.tvRight.performClick()
        val activity = session.open(VerifyCodeLoginActivity::class.java, nextStarted(session.app))
        activity._binding.phoneNumberEditText.setText("5551234")
        activity._binding.requestVerifyCodeTextView.performClick()
        val sms = session.server.state.smsCodes
        assertTrue(waitFor { sms.keys.any { it.endsWith("-5551234") } })
        val phone = sms.keys.first { it.endsWith("-5551234") }

        activity._binding.verifyNumberEditText.setText(sms[phone])
        activity._binding.smsLoginTextView.performClick()
        assertTrue(waitFor { session.server.state.accounts["phone:$phone"]?.let { it == session.server.state.tickets[session.auth.ticket.orEmpty()] } == true })
        // a login screen that the launch sent late (seen once in a whole run) may come first: the profile completion follows
        assertTrue(waitFor { nextStarted(session.app)?.component?.className == CompleteInfoStepGenderActivity::class.java.name })
    }

    /** The SMS login button turns on only when both the number and the code are filled in: a code alone or a number alone leaves it off. */
    @Test
    fun smsLoginNeedsNumberAndCode() {
        phoneScreen().binding.toolbar.tvRight.performClick()
        val activity = session.open(VerifyCodeLoginActivity::class.java, nextStarted(session.app))
        activity._binding.verifyNumberEditText.setText("12345")
        assertFalse(activity._binding.smsLoginTextView.isEnabled)
        activity._binding.verifyNumberEditText.setText("")
        activity._binding.phoneNumberEditText.setText("5551234")
        assertFalse(activity._binding.smsLoginTextView.isEnabled)
        activity._binding.verifyNumberEditText.setText("12345")
        assertTrue(activity._binding.smsLoginTextView.isEnabled)
    }

    /** "Forgot password" resets it with the SMS code; the new password then logs in, the old one no longer. A number with no account is refused at its code. */
    @Test
    fun forgottenPasswordIsResetWithTheSmsCode() {
        val phone = phoneScreen()
        val me = account(phone, "5550111")
        phone.binding.forgetPasswordTextView.performClick()
        val forget = session.open(ForgetPwdActivity::class.java, nextStarted(session.app))
        /** Asks a code for [local], types the code that came and taps Verify. */
        fun verify(local: String) {
            forget.binding.phoneNumberEditText.setText(local)
            forget.binding.requestVerifyCodeTextView.performClick()
            val number = phoneOf(phone, local)
            assertTrue(waitFor { session.server.state.smsCodes[number] != null })
            forget.binding.verifyNumberEditText.setText(session.server.state.smsCodes[number])
            forget.binding.forgetPwdVerifyTextView.performClick()
        }
        verify("5550999")
        assertTrue(toastShows("no account with this phone number"))
        assertNull(shadowOf(session.app).nextStartedActivity)
        // a minute on, a code can be asked for again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(forget.binding.requestVerifyCodeTextView.isEnabled)
        verify("5550111")

        val reset = session.open(InputResetPwdActivity::class.java, nextStarted(session.app))
        // Submit waits for both passwords
        val submit = reset._binding.submitButton
        assertFalse(submit.isEnabled)
        reset._binding.newPasswordEditText.setText("new222")
        assertFalse(submit.isEnabled)
        reset._binding.confirmPasswordEditText.setText("new222")
        assertTrue(submit.isShown && submit.isEnabled)
        submit.performClick()
        assertTrue(waitFor { me.password == EncryptUtils.encryptMD5ToString("new222") })

        val again = session.open(PhoneNumberLoginActivity::class.java, nextStarted(session.app))
        again.logIn("5550111", "secret1")
        assertTrue(toastShows("account or password not correct"))
        again.logIn("5550111", "new222")
        assertEquals(MainActivity::class.java.name, nextStarted(session.app)?.component?.className)
    }

    /**
     * The third wrong password offers the login-problem report; "Contact us" there shows the support
     * lines, and the report reaches the backend with its screenshot uploaded, signed out.
     */
    @Test
    fun thirdWrongPasswordLeadsToTheLoginProblemReport() {
        val phone = phoneScreen()
        account(phone, "5550121")
        repeat(2) { phone.logIn("5550121", "wrong1"); assertTrue(toastShows("account or password not correct")) }
        phone.logIn("5550121", "wrong1")
        val decor = { phone.window.decorView }
        assertNotNull(withText(decor, "wrong password 3 times: contact us if you can't log in"))
        withText(decor, phone.getString(com.elronor.wego_component.R.string.confirm))!!.performClick()
        withText(decor, phone.getString(com.elronor.wego_core.R.string.submit_feedback))!!.performClick()

        val report = session.open(LoginTroubleFeedbackActivity::class.java, nextStarted(session.app))
        assertTrue(report._binding.rbLoginMethodPwd.isChecked)
        report._binding.toolbar.tvRight.performClick()
        assertNotNull(withText({ report.window.decorView }, "+20 100 000 0002"))

        report._binding.loginTroubleDescribeEditText.setText("No code arrives")
        assertEquals("15/200", report._binding.loginTroubleDescribeNumTextView.text.toString())
        report._binding.phoneNumberEditText.setText("5550121")
        report._binding.loginFeedbackSubmitTextView.performClick()
        assertTrue(toastShows(report.getString(com.elronor.wego_core.R.string.please_upload_relevant_pictures_of_the_problem_you_facing)))
        // The grid's empty slot offers the camera and the album; the album (the picker's own screen) hands back
        // the picture the user chose, through the result listener of the selection it was opened with.
        report._binding.loginFeedbackPhotoList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val album = report.getString(com.elronor.wego_component.R.string.local_album)
        assertNotNull(withText({ report.window.decorView }, album))
        itemShowing(report.window.decorView.findViewById(com.elronor.wego_component.R.id.rv_bottom_list), album)!!.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, nextStarted(session.app)?.component?.className)
        val shot = File(session.app.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(shot.path, "image/png")))
        assertEquals(shot.path, report.photosAdapter.data[0].filePath)
        report._binding.loginFeedbackSubmitTextView.performClick()

        assertTrue(waitFor { session.server.state.feedback.isNotEmpty() })
        val saved = session.server.state.feedback.single()
        assertEquals("No code arrives", saved["feedbackDesc"])
        assertTrue(session.server.state.uploads.keys.any { it.isNotEmpty() && (saved["imgUrl"] as String).endsWith(it) })
        // the uploaded picture loads back from its address through the app's own client
        val served = OkHttpClientProvider.getOkHttpClient().newCall(Request.Builder().url(saved["imgUrl"] as String).build()).execute()
        assertArrayEquals(shot.readBytes(), served.body!!.bytes())
        assertNotNull(withText({ report.window.decorView }, report.getString(com.calvenor.android.R.string.mainlogin_feedback_submitted)))
    }

    /** A banned account's login shows the ban with its reason and its end, and opens nothing. */
    @Test
    fun bannedAccountIsToldWhy() {
        val phone = phoneScreen()
        val me = account(phone, "5550131")
        val admin = session.server.state.newUser().also { session.server.state.admins += it.uid }
        val bannedAt = System.currentTimeMillis()
        session.callAs(admin, "/external/admin/v2/block", "targetUid" to "${me.uid}", "reasonType" to "1", "type" to "1", "timeType" to "1", "otherReasons" to "spam")

        phone.logIn("5550131", "secret1")
        val ban = phone.getString(com.elronor.wego_core.R.string.admin_user_be_baned_tips)
        assertNotNull(withText({ phone.window.decorView }, phone.getString(com.elronor.wego_core.R.string.tip_tips)))
        val content = phone.window.decorView.findViewById<android.widget.TextView>(com.calvenor.android.R.id.content_text_view).text.toString()
        assertTrue(content, content.startsWith(ban) && phone.getString(com.elronor.wego_core.R.string.admin_related_info_block_reason, "spam") in content &&
            phone.getString(com.elronor.wego_core.R.string.admin_user_be_baned_account, "${me.erbanNo}") in content)
        // the one-day ban (timeType 1) shows when it ends: a day after it was given
        val ends = Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}").find(content)?.value
        assertTrue(content, ends != null && java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(ends).time in bannedAt + 86_399_000L..System.currentTimeMillis() + 86_400_000L)
        assertFalse(session.auth.isLogin)
        assertNull(shadowOf(session.app).nextStartedActivity)
    }

    /** The login screen's device-info dialog opens the network diagnosis, which resolves the app's hosts (this machine's) and pings. */
    @Test
    fun networkCheckResolvesTheAppHosts() {
        val login = loginScreen()
        login.binding.loginAboutInfoTextView.performClick()
        var check: View? = null
        assertTrue(waitFor { login.window.decorView.findViewById<View>(com.calvenor.android.R.id.user_network_check_text_view).also { check = it } != null })
        check!!.performClick()
        val rows = session.open(NetworkAnalysisActivity::class.java, nextStarted(session.app))._binding
        val results = listOf(rows.tvPingValue, rows.tvDnsH5Value, rows.tvDnsValue, rows.tvDnsImValue)
        assertTrue(waitFor { results.all { it.text.toString() in setOf("true", "false") } })
        // The room IM host is read from its setting: the stand-in's (this machine). BaseUrl keeps the web hosts of
        // the moment it was first used in the test JVM, and ping depends on the machine: those rows only answer.
        assertEquals("true", rows.tvDnsImValue.text.toString())
    }
}
