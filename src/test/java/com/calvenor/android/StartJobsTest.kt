package com.calvenor.android

import app.di.SingletonComponentImpl
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_launch.activity.SplashActivity
import com.elronor.wego_login.activity.login.LoginActivity
import com.facebook.appevents.internal.d_2
import com.opensource.svgaplayer.SVGAParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule val session = BackendSession()

    /** Job 1: the manifest's Application holds the Hilt component and its callbacks set the SDKs up. */
    @Test
    fun theApplicationHoldsItsComponentAndRunsTheModuleCallbacks() {
        val app = session.app as WegoApplication
        assertTrue(app.generatedComponent() is SingletonComponentImpl)
        assertTrue(d_2.a_3.endsWith("/svga/"))
        assertNotNull(SVGAParser.instance)
        assertNotNull(ARouter.getInstance().navigation(InterceptorService::class.java))
    }

    /** Job 2: signed out, the splash gets its component from the application and opens the login screen. */
    @Test
    fun theSplashOpensTheLoginScreenWhenSignedOut() {
        session.auth.logout()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, BackendSession.nextStarted(session.app)?.component?.className)
    }
}
