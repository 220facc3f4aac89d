package com.calvenor.android

import app.di.SingletonComponentImpl
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_login.activity.login.LoginActivity
import com.elronor.wego_login.complete.CompleteInfoStepGenderActivity
import com.elronor.wego_main.activity.MainActivity
import com.facebook.appevents.internal.MergedHelpers
import com.opensource.svgaplayer.SVGAParser
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start from the launcher: the Application's set-up, then the splash's way to the first screen. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule val session = BackendSession()

    /** The launcher starts the app on its component and SDKs; signed out, it ends on the login screen. */
    @Test
    fun launcherStartsTheAppOnItsComponentAndSdks() {
        session.auth.logout()
        session.open(LoginActivity::class.java)
        val app = session.app as WegoApplication
        assertTrue(app.generatedComponent() is SingletonComponentImpl)
        assertTrue(MergedHelpers.cacheRoot.endsWith("/svga/"))
        assertNotNull(SVGAParser.instance)
        assertNotNull(ARouter.getInstance().navigation(InterceptorService::class.java))
    }

    /**
     * Signed in, the splash renews the ticket and opens home (reported online), or the profile steps while the
     * gender is missing; a sign-in the backend no longer knows goes back to the login screen.
     */
    @Test
    fun splashSignsInAgainAndOpensTheFirstScreen() {
        session.login { gender = 0 }
        session.open(CompleteInfoStepGenderActivity::class.java)

        val me = session.login()
        val ticket = session.auth.ticket
        session.open(MainActivity::class.java)
        assertTrue(waitFor { me.online })
        assertTrue(session.auth.ticket != ticket && session.server.state.tickets[session.auth.ticket.orEmpty()] == me.uid)

        session.server.state.accessTokens.clear()
        session.open(LoginActivity::class.java)
    }
}
