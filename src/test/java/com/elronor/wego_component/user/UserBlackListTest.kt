package com.elronor.wego_component.user

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.user.bean.UserBlackListInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 80: the blocked-users screen lists the backend's blacklist through UserPresenter, then unblocks one. */
@RunWith(RobolectricTestRunner::class)
class UserBlackListTest {

    private lateinit var session: BackendSession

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

    @Before
    fun setUp() { session = BackendSession() }

    @After
    fun tearDown() = session.stop()

    @Test
    fun blockedUserIsListedThenUnblocked() {
        val me = session.login()
        val blocked = session.server.state.newUser()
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
