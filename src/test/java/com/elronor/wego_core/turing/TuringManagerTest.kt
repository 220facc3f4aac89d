package com.elronor.wego_core.turing

import com.elronor.wego_core.cache.DemoCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 103: the device-risk token is fetched once at start, kept, and reused on the next start. */
@RunWith(RobolectricTestRunner::class)
class TuringManagerTest {

    @Test
    fun startFetchesTheDeviceTokenAndCachesIt() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val job = Job()
        TuringManager.init(app, CoroutineScope(job))
        job.children.forEach { it.join() }

        val token = TuringManager.turingToken
        assertTrue(token.isNotEmpty() && token != "-1")
        assertEquals(token, DemoCache.getTuringToken())
    }
}
