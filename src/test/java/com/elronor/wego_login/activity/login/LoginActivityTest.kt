package com.elronor.wego_login.activity.login

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.R
import com.elronor.wego_login.activity.verify.VerifyCodeLoginActivity
import com.elronor.wego_login.complete.CompleteInfoStepGenderActivity
import com.elronor.wego_web.activity.CommonWebViewActivity
import com.facebook.FacebookActivity
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The signed-out login screens: the main login screen and the SMS-code login. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule val session = BackendSession()

    @Before
    fun setUp() {
        session.auth.logout()
    }

    /** Job 15: the user agreement and privacy links open the common web page on their documents. */
    @Test
    fun legalLinksOpenTheirPages() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.tvUserAgreement.performClick()
        val agreement = nextStarted(session.app)
        assertEquals(CommonWebViewActivity::class.java.name, agreement?.component?.className)
        assertTrue(agreement!!.getStringExtra("webUrl")!!.endsWith("/agreement.html"))
        activity.binding.tvUserPolicy.performClick()
        assertTrue(nextStarted(session.app)!!.getStringExtra("webUrl")!!.endsWith("/private.html"))
    }

    /** Job 16: the login screen opened after a forced sign-out tells the user why, once. */
    @Test
    fun forcedOfflineNoticeIsShown() {
        val intent = Intent(session.app, LoginActivity::class.java).putExtra("isForceOffline", true)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // ToastUtils shows its own text view in the toast.
        fun texts(view: View?): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        assertTrue(waitFor { activity.getString(R.string.admin_user_force_offline_tips) in texts(ShadowToast.getLatestToast()?.view) })
        assertFalse(activity.forceOffline)
    }

    /** Job 6: the Google button hands the user to Google's sign-in (the served SDK's screen) for a result. */
    @Test
    fun googleButtonStartsGoogleSignIn() {
        shadowOf(session.app).grantPermissions(*app.permissions.PermissionRegistry.storagePermissions)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val started = shadowOf(activity)
        activity.binding.signGoogleTextView.performClick()
        val google = started.nextStartedActivityForResult
        assertEquals(com.elronor.wego_component.google.GoogleLogin.GOOGLE_REQUEST_CODE, google.requestCode)
        // Without Play services on the machine, the served SDK hands its no-implementation sign-in screen.
        assertEquals("com.google.android.gms.auth.NO_IMPL", google.intent.action)
    }

    /** Job 9: a new number asks for an SMS code, logs in with it and goes on to complete its profile. */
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

    /** Job 7: the Facebook button hands the user to Facebook's login screen (the served SDK's) for a result. */
    @Test
    fun facebookButtonStartsFacebookLogin() {
        // As the platform does at process start: the manifest's SDK start-up provider, which reads the manifest's app id.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${session.app.packageName}.FacebookInitProvider")
        shadowOf(session.app).grantPermissions(*app.permissions.PermissionRegistry.storagePermissions)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.signFacebookTextView.performClick()
        val facebook = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), facebook.requestCode)
        assertEquals(FacebookActivity::class.java.name, facebook.intent.component?.className)
    }
}
