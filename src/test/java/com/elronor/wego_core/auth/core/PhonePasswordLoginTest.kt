package com.elronor.wego_core.auth.core

import android.os.Looper
import com.calvenor.android.BackendSession
import com.elronor.wego_core.auth.bean.PageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: log in with phone number and password, through the cores CoreLifecycleCallbacks registers. */
@RunWith(RobolectricTestRunner::class)
class PhonePasswordLoginTest {
    @get:Rule val session = BackendSession()

    @Test
    fun rightPasswordGetsATicketWrongOneDoesNot() {
        // login() signs in with phone "60<uid>" and password "secret1" and waits for the backend's ticket.
        val me = session.login()
        assertEquals(me.uid, session.auth.currentUid)

        session.auth.logout()
        session.auth.phonePasswordLogin("60${me.uid}", "wrong", PageType.PhoneLogin)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(session.auth.isLogin)
    }
}
