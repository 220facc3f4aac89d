package com.elronor.wego_frame.widget.games

import android.os.Looper
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 39: in a room the games icon shows once the room's game list has loaded, holding the games a tap offers. */
@RunWith(RobolectricTestRunner::class)
class GameIconViewTest {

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
    fun gamesIconShowsTheRoomsGames() {
        val me = server.state.newUser()
        me.password = EncryptUtils.encryptMD5ToString("secret11")
        server.state.accounts["phone:60135"] = me.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60135", "secret11", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid })
        val room = server.state.roomOf(server.state.newUser().uid)
        val roomInfo = MoshiKit.getMoshi().adapter(RoomInfo::class.java).fromJson(BackendServer.toJson(roomView(server.state, room)))!!

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val icon = GameIconView(activity, null)
        icon.setupData(roomInfo)
        assertTrue(waitFor { icon.gamesInfo != null })
        assertTrue(icon.isVisible)
        assertTrue(icon.gamesInfo!!.list!!.map { it.name }.containsAll(listOf("Ludo", "Dominoes")))
    }
}
