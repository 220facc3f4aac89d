package com.elronor.wego_frame.activity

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

/** Job 31: the owner's room settings screen shows the room and saves a new room name to the backend. */
@RunWith(RobolectricTestRunner::class)
class RoomFrameEditTest {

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
    fun ownerRenamesTheRoom() {
        val owner = server.state.newUser()
        owner.password = EncryptUtils.encryptMD5ToString("secret8")
        server.state.accounts["phone:60132"] = owner.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60132", "secret8", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == owner.uid })
        val room = server.state.roomOf(owner.uid)
        room.title = "Old name"
        AvRoomDataManager.get().setRoomInfo(MoshiKit.getMoshi().adapter(RoomInfo::class.java).fromJson(BackendServer.toJson(roomView(server.state, room))))

        val activity = Robolectric.buildActivity(RoomFrameEditActivity::class.java).setup().get()
        assertTrue(waitFor { activity._binding.roomInfo != null })
        assertEquals("Old name", activity._binding.roomInfo!!.title)
        activity._roomInfoEditUIModel.roomName = "Night owls"
        activity.updateRoomInfo()
        assertTrue(waitFor { room.title == "Night owls" })
    }
}
