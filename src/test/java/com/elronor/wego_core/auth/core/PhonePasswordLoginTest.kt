package com.elronor.wego_core.auth.core

import android.os.Looper
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.auth.bean.PageType
import com.lanvovo.core.event.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: log in with phone number and password, through the cores CoreLifecycleCallbacks registers. */
@RunWith(RobolectricTestRunner::class)
class PhonePasswordLoginTest {

    private lateinit var session: BackendSession

    @Before
    fun setUp() {
        session = BackendSession()
        val user = session.server.state.newUser()
        user.password = EncryptUtils.encryptMD5ToString("secret1")
        session.server.state.accounts["phone:60123"] = user.uid
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun rightPasswordGetsATicketWrongOneDoesNot() {
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.logout()
        auth.phonePasswordLogin("60123", "wrong", PageType.PhoneLogin)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(auth.isLogin)

        auth.phonePasswordLogin("60123", "secret1", PageType.PhoneLogin)
        assertTrue(waitFor { session.server.state.tickets[auth.ticket.orEmpty()] == session.server.state.accounts["phone:60123"] })
        assertEquals(session.server.state.accounts["phone:60123"], auth.currentUid)
    }
}
