package com.calvenor.android

import app.di.SingletonComponentImpl
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import com.calvenor.standin.backend.BackendServer
import com.facebook.appevents.internal.d_2
import com.opensource.svgaplayer.SVGAParser
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = WegoApplication::class)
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
}
