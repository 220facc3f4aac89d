package com.elronor.wego_component.share.mvp

import android.os.Looper
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.roomView
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.elronor.wego_core.share.bean.ShareToModel
import com.elronor.wego_core.share.bean.SharedType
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

/** Job 41: the share sheet lists my friends and shares the room to the one picked. */
@RunWith(RobolectricTestRunner::class)
class ShareRoomToFriendTest {

    private lateinit var server: BackendServer

    private class View : IShareMvpView {
        @Volatile var friends: List<ContactsItemModel>? = null
        @Volatile var shared: Int? = null
        override fun onFetchUserFriendsContacts(contacts: List<ContactsItemModel>?) { friends = contacts }
        override fun onSharedToUserResult(position: Int) { shared = position }
        override fun toast(message: String?) {}
        override fun toast(message: Int) {}
        override fun dismissDialog() {}
        override fun finish() {}
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = BackendServer().start()
        CoreLifecycleCallbacks().onCreate(app)
        ARouterInitializer().onCreate(app)
    }

    @After
    fun tearDown() {
        AvRoomDataManager.get().setRoomInfo(null)
        server.stop()
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun friendIsListedAndGetsTheRoom() {
        val me = server.state.newUser()
        me.password = EncryptUtils.encryptMD5ToString("secret13")
        server.state.accounts["phone:60137"] = me.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60137", "secret13", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid })
        val friend = server.state.newUser()
        me.following += friend.uid
        friend.following += me.uid
        val room = server.state.roomOf(me.uid)
        AvRoomDataManager.get().setRoomInfo(MoshiKit.getMoshi().adapter(RoomInfo::class.java).fromJson(BackendServer.toJson(roomView(server.state, room))))

        val view = View()
        val presenter = ShareMvpImplPresenter()
        presenter.attachMvpView(view)
        presenter.fetchUserFriends(1)
        assertTrue(waitFor { view.friends != null })
        assertEquals(listOf(friend.uid), view.friends!!.map { it.uid })
        val to = ShareToModel(friend.uid, room.uid, title = room.title)
        presenter.shareToUser(to, 0, SharedType.ShareRoom)
        assertTrue(waitFor { view.shared == 0 })
    }
}
