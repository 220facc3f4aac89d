package com.elronor.wego_component.user

import android.os.Looper
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.standin.backend.BackendServer
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.elronor.wego_core.user.bean.UserBlackListInfo
import com.lanvovo.core.event.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 80: the blocked-users screen lists the backend's blacklist through UserPresenter, then unblocks one. */
@RunWith(RobolectricTestRunner::class)
class UserBlackListTest {

    private lateinit var server: BackendServer
    private lateinit var auth: IAuthCore

    private class BlockListView : IUserMvpView {
        @Volatile var list: List<UserBlackListInfo>? = null
        @Volatile var unblocked: Int? = null
        override fun toast(message: String?) {}
        override fun toast(resId: Int) {}
        override fun finish() {}
        override fun dismissDialog() {}
        override fun onGetUserBlackListResult(userBlackList: List<UserBlackListInfo>?) { list = userBlackList }
        override fun onUserBlackChange(isBlack: Boolean, isManager: Int) { unblocked = isManager }
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    @Before
    fun setUp() {
        server = BackendServer().start()
        ARouterInitializer().onCreate(RuntimeEnvironment.getApplication())
        CoreLifecycleCallbacks().onCreate(RuntimeEnvironment.getApplication())
        val me = server.state.newUser()
        me.password = EncryptUtils.encryptMD5ToString("secret1")
        server.state.accounts["phone:60777"] = me.uid
        auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60777", "secret1", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid })
    }

    @After
    fun tearDown() {
        auth.logout()
        server.stop()
    }

    @Test
    fun blockedUserIsListedThenUnblocked() {
        val me = server.state.user(auth.currentUid)
        val blocked = server.state.newUser()
        me.blacklist += blocked.uid
        val view = BlockListView()
        val presenter = UserPresenter()
        presenter.attachMvpView(view)

        presenter.getUserBlackList(1)
        assertTrue(waitFor { view.list != null })
        assertEquals(listOf(blocked.uid.toInt()), view.list?.map { it.blacklistUid })

        presenter.userBlackChange(false, blocked.uid.toString(), position = 0)
        assertTrue(waitFor { view.unblocked != null })
        assertEquals(0, view.unblocked)
        assertTrue(me.blacklist.isEmpty())
    }
}
