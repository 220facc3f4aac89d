package com.elronor.wego_frame.activity

import android.os.Looper
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.standin.backend.BackendServer
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.elronor.wego_core.manager.room.AvRoomDataManager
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

/** Job 25: creating my room from the create screen opens the room screen on my own room with its default name. */
@RunWith(RobolectricTestRunner::class)
class RoomCreateTest {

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
    fun confirmOpensMyRoom() {
        val app = RuntimeEnvironment.getApplication()
        val me = server.state.newUser()
        me.nick = "Mira"
        me.password = EncryptUtils.encryptMD5ToString("secret12")
        server.state.accounts["phone:60136"] = me.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60136", "secret12", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid })
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)

        val activity = Robolectric.buildActivity(RoomCreateActivity::class.java).setup().get()
        assertTrue(waitFor { activity._binding.roomNameTextView.text.contains("Mira") })
        activity._binding.liveCreateRoomConfirmTextView.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RoomFrameActivity::class.java.name, started.component?.className)
        val model = started.getParcelableExtra<RoomInfoPreloadModel>("roomInfoPreloadModel")!!
        assertEquals(me.uid, model.roomUid)
        assertEquals(activity._binding.roomNameTextView.text.toString(), model.roomNameText)
        assertTrue(activity.isFinishing)
    }
}
