package com.elronor.wego_login.activity.login

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.R
import com.elronor.wego_web.activity.CommonWebViewActivity
import com.facebook.FacebookActivity
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.FacebookInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private lateinit var session: BackendSession

    @Before
    fun setUp() {
        session = BackendSession()
        session.auth.logout()
    }

    @After
    fun tearDown() = session.stop()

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
