package com.elronor.wego_frame.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.android.R
import com.calvenor.standin.backend.BackendServer
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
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

/** Job 42: after a room closes, the end-of-live summary shows its owner and visitor count; close leaves it. */
@RunWith(RobolectricTestRunner::class)
class RoomFrameFinishTest {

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
    fun summaryShowsOwnerAndVisitorsThenCloseFinishes() {
        val owner = server.state.newUser()
        owner.nick = "Host"
        owner.password = EncryptUtils.encryptMD5ToString("secret3")
        server.state.accounts["phone:60125"] = owner.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60125", "secret3", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == owner.uid })

        val room = server.state.roomOf(owner.uid)
        room.open = true
        room.openedAt = System.currentTimeMillis() - 60_000
        room.enterTimes[server.state.newUser().uid] = System.currentTimeMillis()
        room.enterTimes[server.state.newUser().uid] = room.openedAt - 1

        val intent = Intent(RuntimeEnvironment.getApplication(), RoomFrameFinishActivity::class.java)
            .putExtra("preloadModel", RoomInfoPreloadModel(owner.uid))
        val activity = Robolectric.buildActivity(RoomFrameFinishActivity::class.java, intent).setup().get()
        val watchCount = activity.findViewById<TextView>(R.id.watch_count_text_view)
        assertTrue(waitFor { watchCount.text.toString() == "1" })
        assertEquals("Host", activity.findViewById<TextView>(R.id.nick_text_view).text.toString())

        activity.findViewById<View>(R.id.close_image_view).performClick()
        assertTrue(activity.isFinishing)
    }
}
