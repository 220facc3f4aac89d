package com.elronor.wego_user.activity.gift

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.android.R
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.GiftEvent
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.cache.DemoCache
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
import java.time.Duration

/** Job 72: another user's gift wall shows how many kinds of gift they got and each gift's top sender. */
@RunWith(RobolectricTestRunner::class)
class UserGiftWallWatchTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().start()
        CoreLifecycleCallbacks().onCreate(RuntimeEnvironment.getApplication())
        ARouterInitializer().onCreate(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun wallCountsReceivedKindsAndNamesTopSenders() {
        val me = server.state.newUser()
        me.password = EncryptUtils.encryptMD5ToString("secret1")
        server.state.accounts["phone:60721"] = me.uid
        val star = server.state.newUser()
        val fan = server.state.newUser().apply { nick = "Generous Gil" }
        val now = System.currentTimeMillis()
        server.state.giftEvents += GiftEvent(now, fan.uid, star.uid, 0, 1, 5, 5)
        server.state.giftEvents += GiftEvent(now, me.uid, star.uid, 0, 1, 1, 1)
        server.state.giftEvents += GiftEvent(now, me.uid, star.uid, 0, 3, 1, 100)
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60721", "secret1", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid })

        DemoCache.saveLorraDorGameMusic(false) // MediaPlayer.create gives null under Robolectric
        val intent = Intent(RuntimeEnvironment.getApplication(), UserGiftWallWatchActivity::class.java).putExtra("userId", star.uid.toString())
        val activity = Robolectric.buildActivity(UserGiftWallWatchActivity::class.java, intent).setup().get()
        val total = activity.findViewById<TextView>(R.id.user_gift_wall_details_total)
        assertTrue(waitFor { total.text.toString() == "2" })
        assertTrue(waitFor { "Generous Gil" in texts(activity.window.decorView) })
        assertEquals(1, texts(activity.window.decorView).count { it == "Generous Gil" })
    }
}
