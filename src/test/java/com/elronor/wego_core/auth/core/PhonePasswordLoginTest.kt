package com.elronor.wego_core.auth.core

import android.os.Looper
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.standin.backend.BackendServer
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.lanvovo.core.event.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 8: log in with phone number and password, through the cores CoreLifecycleCallbacks registers. */
@RunWith(RobolectricTestRunner::class)
class PhonePasswordLoginTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().start()
        CoreLifecycleCallbacks().onCreate(RuntimeEnvironment.getApplication())
        val user = server.state.newUser()
        user.password = EncryptUtils.encryptMD5ToString("secret1")
        server.state.accounts["phone:60123"] = user.uid
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun rightPasswordGetsATicketWrongOneDoesNot() {
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.logout()
        auth.phonePasswordLogin("60123", "wrong", PageType.PhoneLogin)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(auth.isLogin)

        auth.phonePasswordLogin("60123", "secret1", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == server.state.accounts["phone:60123"] })
        assertEquals(server.state.accounts["phone:60123"], auth.currentUid)
    }
}
