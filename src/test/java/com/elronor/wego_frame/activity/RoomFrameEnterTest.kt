package com.elronor.wego_frame.activity

import android.content.Intent
import android.os.Looper
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.Room
import com.calvenor.standin.backend.User
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment
import com.elronor.wego_framework.im.client.JavaWebSocketClient
import com.elronor.wego_framework.im.manager.WebSocketManager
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

/** The room screen against the backend stand-in and its room IM (RoomSocketServer). */
@RunWith(RobolectricTestRunner::class)
class RoomFrameEnterTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = BackendServer().start()
        CoreLifecycleCallbacks().onCreate(app)
        ARouterInitializer().onCreate(app)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        closeRoomIm()
    }

    @After
    fun tearDown() {
        AvRoomDataManager.get().release()
        closeRoomIm()
        server.stop()
    }

    /** The room IM is a static of the JVM: close it and drop its client (bound to one test's server) as a fresh app has none. */
    private fun closeRoomIm() {
        ReUsedSocketFactory.destroy()
        val client = WebSocketManager::class.java.getDeclaredField("_javaWebSocketClient").apply { isAccessible = true }
        (client.get(null) as JavaWebSocketClient?)?._javaWebSocketClientDelegate = null
        client.set(null, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    private lateinit var me: User
    private lateinit var room: Room

    /** Signs in, waits for the room IM login and opens [room]'s screen as a room card does. */
    private fun openRoom(phone: String): RoomFrameActivity {
        me = server.state.newUser()
        me.password = EncryptUtils.encryptMD5ToString("secret6")
        server.state.accounts["phone:$phone"] = me.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin(phone, "secret6", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid })
        // signed in, the app logs in to the room IM (as the home screen does before a room card is tapped)
        assertTrue(waitFor { !ReUsedSocketFactory.isDisConnect() })
        room = server.state.roomOf(server.state.newUser().uid)
        room.open = true
        room.title = "Evening talk"
        val intent = Intent(RuntimeEnvironment.getApplication(), RoomFrameActivity::class.java)
            .putExtra("roomInfoPreloadModel", RoomInfoPreloadModel(room.uid))
        return Robolectric.buildActivity(RoomFrameActivity::class.java, intent).setup().get()
    }

    private fun detailsOf(activity: RoomFrameActivity): AudioRoomDetailsFragment {
        assertTrue(waitFor { activity.supportFragmentManager.fragments.any { it is AudioRoomDetailsFragment } })
        return activity.supportFragmentManager.fragments.filterIsInstance<AudioRoomDetailsFragment>().single()
    }

    /**
     * Job 24: opening a room card enters the room over the room IM: the backend counts the visitor and the room screen shows the room.
     * Job 26: in the room, taking seat 0 puts me on it at the backend and in the room's seat list.
     * Job 28: a text sent in the room comes back over the room IM into the room's message list.
     * (One test: the room IM, the RTC stand-in and the room data are statics that one entry sets up.)
     */
    @Test
    fun visitorEntersTakesASeatAndChats() {
        val activity = openRoom("60128")
        assertTrue(waitFor { me.uid in room.members })
        assertTrue(waitFor { AvRoomDataManager.get().currentRoomInfo != null })
        assertEquals("Evening talk", AvRoomDataManager.get().currentRoomInfo!!.title)
        val details = detailsOf(activity)
        assertTrue(!activity.isFinishing)

        details.mvpPresenter.operateUpMicro(0)
        assertTrue(waitFor { room.mic(0).uid == me.uid })
        assertTrue(waitFor { AvRoomDataManager.get().isOnMic(me.uid) })

        details.mvpPresenter.sendTextMsg("hello room", null, false)
        assertTrue(waitFor { IMNetEaseManager.get().cacheMessages.any { it.content == "hello room" && it.imChatRoomMember?.uid == me.uid } })
    }
}
