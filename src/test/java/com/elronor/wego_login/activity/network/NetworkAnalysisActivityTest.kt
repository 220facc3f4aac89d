package com.elronor.wego_login.activity.network

import android.view.View
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_login.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkAnalysisActivityTest {

    @get:Rule val session = BackendSession()

    @Before
    fun setUp() {
        session.auth.logout()
    }

    /** Job 14: the login screen's device-info dialog opens the network diagnosis, which resolves the app's hosts (this machine's) and pings. */
    @Test
    fun networkCheckResolvesTheAppHosts() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.loginAboutInfoTextView.performClick()
        var check: View? = null
        assertTrue(waitFor { login.window.decorView.findViewById<View>(R.id.user_network_check_text_view).also { check = it } != null })
        check!!.performClick()
        val intent = nextStarted(session.app)!!
        assertEquals(NetworkAnalysisActivity::class.java.name, intent.component?.className)
        val rows = Robolectric.buildActivity(NetworkAnalysisActivity::class.java, intent).setup().get()._binding
        val results = listOf(rows.tvPingValue, rows.tvDnsH5Value, rows.tvDnsValue, rows.tvDnsImValue)
        assertTrue(waitFor { results.all { it.text.toString() in setOf("true", "false") } })
        // The backend, CDN and room IM hosts are the stand-in's (this machine); ping depends on the machine.
        assertEquals(listOf("true", "true", "true"), results.drop(1).map { it.text.toString() })
    }
}
