package com.elronor.wego_frame.activity

import android.content.Intent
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
import com.lanvovo.core.event.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Job 27: the invite screen lists the room members who are not on a seat. */
@RunWith(RobolectricTestRunner::class)
class RoomInviteTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = BackendServer().start()
        CoreLifecycleCallbacks().onCreate(app)
        ARouterInitializer().onCreate(app)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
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
    fun membersOffTheSeatsAreListed() {
        val owner = server.state.newUser()
        owner.password = EncryptUtils.encryptMD5ToString("secret10")
        server.state.accounts["phone:60134"] = owner.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60134", "secret10", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == owner.uid })
        val room = server.state.roomOf(owner.uid)
        val (a, b) = listOf(server.state.newUser(), server.state.newUser())
        room.members += listOf(a.uid, b.uid)
        AvRoomDataManager.get().setRoomInfo(MoshiKit.getMoshi().adapter(RoomInfo::class.java).fromJson(BackendServer.toJson(roomView(server.state, room))))

        val intent = Intent(RuntimeEnvironment.getApplication(), RoomInviteActivity::class.java).putExtra("micPosition", 2)
        val activity = Robolectric.buildActivity(RoomInviteActivity::class.java, intent).setup().get()
        assertTrue(waitFor { activity._genericQuickAdapter.data.size == 2 })
        assertEquals(setOf(a.uid, b.uid), activity._genericQuickAdapter.data.map { it.uid }.toSet())
    }
}
