package com.elronor.wego_component.frame.fragment

import android.os.Looper
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.roomView
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.moshi.manager.MoshiKit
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

/** Job 32: the room owner reads the admin list through AudioRoomDetailsPresenter, removes one, reads it again. */
@RunWith(RobolectricTestRunner::class)
class RoomAdminListTest {

    private lateinit var server: BackendServer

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
    fun ownerRemovesAnAdminAndTheListShowsTheRest() {
        val owner = server.state.newUser()
        owner.password = EncryptUtils.encryptMD5ToString("secret2")
        server.state.accounts["phone:60124"] = owner.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60124", "secret2", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == owner.uid })

        val room = server.state.roomOf(owner.uid)
        val (a, b) = listOf(server.state.newUser(), server.state.newUser())
        room.managers += listOf(a.uid, b.uid)
        AvRoomDataManager.get().setRoomInfo(
            MoshiKit.getMoshi().adapter(RoomInfo::class.java).fromJson(BackendServer.toJson(
                roomView(server.state, room) + mapOf("abChannelType" to 0, "operatorStatus" to 0, "upMicType" to 0))))

        var admins: List<ImChatRoomMember>? = null
        var removed: Boolean? = null
        val presenter = AudioRoomDetailsPresenter()
        presenter.attachMvpView(object : IAudioRoomDetailsView {
            override fun onGetRoomManagerListResult(list: List<ImChatRoomMember>?) { admins = list }
            override fun onAddOrRemoveUserFromManagerListResult(isAdd: Boolean) { removed = !isAdd }
            override fun dismissDialog() {}
            override fun finish() {}
            override fun toast(message: String?) {}
            override fun toast(id: Int) {}
        })

        presenter.refreshRoomManagerMember()
        assertTrue(waitFor { admins != null })
        assertEquals(setOf(a.uid, b.uid), admins!!.map { it.uid }.toSet())

        presenter.operateAddOrRemoveManager(false, a.uid)
        assertTrue(waitFor { removed == true })
        admins = null
        presenter.refreshRoomManagerMember()
        assertTrue(waitFor { admins != null })
        assertEquals(listOf(b.uid), admins!!.map { it.uid })
    }
}
