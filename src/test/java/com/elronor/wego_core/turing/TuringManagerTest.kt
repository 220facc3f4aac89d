package com.elronor.wego_core.turing

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.cache.DemoCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** At start the device-risk token is fetched once, kept, and uploaded to the backend. */
@RunWith(RobolectricTestRunner::class)
class TuringManagerTest {
    @get:Rule val session = BackendSession()

    @Test
    fun startFetchesTheDeviceTokenAndUploadsIt() = runBlocking {
        // This test's application started before this backend did: no token kept, start the manager as the app does.
        DemoCache.saveTuringToken("")
        val job = Job()
        TuringManager.init(session.app, CoroutineScope(job))
        job.children.forEach { it.join() }

        val token = TuringManager.turingToken
        assertTrue(token.isNotEmpty() && token != "-1")
        assertTrue(waitFor { token in session.server.state.deviceTokens })
        // kept once the backend has taken it
        assertTrue(waitFor { DemoCache.getTuringToken() == token })
    }
}
