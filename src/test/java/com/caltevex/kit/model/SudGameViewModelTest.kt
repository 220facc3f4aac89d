package com.caltevex.kit.model

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.standin.backend.BackendServer
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.lanvovo.core.event.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 51: the game screen's model gets a login code from the backend, loads the room's game (Sud stand-in) and shows its view. */
@RunWith(RobolectricTestRunner::class)
class SudGameViewModelTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().start()
        CoreLifecycleCallbacks().onCreate(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        CoreManager.getCore(IAuthCore::class.java).logout()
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
    fun switchGameLoadsTheRoomsGameView() {
        val me = server.state.newUser()
        me.password = EncryptUtils.encryptMD5ToString("secret1")
        server.state.accounts["phone:60952"] = me.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60952", "secret1", PageType.PhoneLogin)
        assertTrue(waitFor { auth.currentUid == me.uid && server.state.tickets[auth.ticket] == me.uid })

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val model = SudGameViewModel()
        model.switchGame(1001L, activity, "room-7")

        assertTrue(waitFor { model.viewLiveData.value != null })
        assertNotNull(model.gameView)
        assertEquals("room-7", model.gameRoomId)
        // Leaving the screen drops the game and its view.
        model.onDestroy()
        assertEquals(null, model.viewLiveData.value)
    }
}
