package com.calvenor.android

import app.di.SingletonComponentImpl
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import com.calvenor.standin.backend.BackendServer
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_launch.activity.SplashActivity
import com.elronor.wego_login.activity.login.LoginActivity
import com.facebook.appevents.internal.d_2
import com.lanvovo.core.event.CoreManager
import com.opensource.svgaplayer.SVGAParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    companion object {
        private var backend: BackendServer? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer().start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
        }
    }

    /** Job 1: the manifest's Application holds the Hilt component and its callbacks set the SDKs up. */
    @Test
    fun theApplicationHoldsItsComponentAndRunsTheModuleCallbacks() {
        val app = RuntimeEnvironment.getApplication() as WegoApplication
        assertTrue(app.generatedComponent() is SingletonComponentImpl)
        assertTrue(d_2.a_3.endsWith("/svga/"))
        assertNotNull(SVGAParser.instance)
        assertNotNull(ARouter.getInstance().navigation(InterceptorService::class.java))
    }

    /** Job 2: signed out, the splash gets its component from the application and opens the login screen. */
    @Test
    fun theSplashOpensTheLoginScreenWhenSignedOut() {
        val app = RuntimeEnvironment.getApplication()
        CoreManager.getCore(IAuthCore::class.java).logout()
        BackendSession.routeFrom(app)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, BackendSession.nextStarted(app)?.component?.className)
    }
}
