package com.elronor.wego_core.http.manager

import com.calvenor.android.BackendSession
import com.elronor.wego_framework.params.ParamsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily sign-in through ServerApi as CoreLifecycleCallbacks builds it: Env reads the backend setting, RxNet signs and encrypts. */
@RunWith(RobolectricTestRunner::class)
class RxNetBackendTest {

    private lateinit var session: BackendSession

    @Before
    fun setUp() { session = BackendSession() }

    @After
    fun tearDown() = session.stop()

    private fun params(ticket: String) = ParamsProvider.getDefaultParam().apply { put("ticket", ticket) }

    @Test
    fun signInIsRecordedAndReadBack() {
        val user = session.server.state.newUser()
        session.server.state.tickets["t-${user.uid}"] = user.uid
        val api = RxNet.get().serverApi

        val before = api.getSignInfo(params = params("t-${user.uid}")).blockingFirst()
        assertEquals(200, before.code)
        assertEquals(false, before.data?.todaySign)

        assertEquals(200, api.postReceivePrize(params = params("t-${user.uid}")).blockingFirst().code)
        val after = api.getSignInfo(params = params("t-${user.uid}")).blockingFirst()
        assertEquals(true, after.data?.todaySign)
        assertEquals(1, after.data?.signDay)
        assertEquals(7, after.data?.signPrizeConfigVos?.size)
    }

    @Test
    fun unknownTicketGetsTheServersRefusal() {
        val result = RxNet.get().serverApi.getSignInfo(params = params("nobody")).blockingFirst()
        assertEquals(401, result.code)
    }
}
