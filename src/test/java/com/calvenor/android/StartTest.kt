package com.calvenor.android

import app.feature.FeatureLifecycleCallbacks
import app.init.ARouterInitializer
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_framework.lifecycle.FrameworkLifecycleCallback
import com.qualerix.library_utils.log.LogUtil
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startCallbacksSetUpFileLoggingAndTheRouter() {
        val app = RuntimeEnvironment.getApplication()
        FrameworkLifecycleCallback().onCreate(app)
        ARouterInitializer().onCreate(app)
        FeatureLifecycleCallbacks().onCreate(app)

        LogUtil.i("StartTest", "started")
        LogUtil.flushToDisk()
        assertTrue(app.getExternalFilesDir(null)!!.walk().any { it.isFile && it.readText().contains("started") })
        assertNotNull(ARouter.getInstance().navigation(InterceptorService::class.java))
    }
}
