package com.caltevex

import android.app.Application
import android.os.Looper
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.Call
import com.calvenor.standin.backend.User
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.env.UriSetting
import com.elronor.wego_core.socket.controller.ReUsedWebSocketManager
import com.elronor.wego_framework.im.manager.WebSocketManager
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.lanvovo.core.event.CoreManager
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The games tests' shared steps: the backend pointed at, a signed-in player, waits on the paused main looper. */
object GamesTestKit {
    fun start(app: Application): BackendServer = BackendServer().start().also {
        CoreLifecycleCallbacks().onCreate(app)
        // blankj's activity list follows the first application of the JVM unless it is handed this one.
        Utils.init(app)
        // The room IM client is built once per JVM for the first stand-in's port: point a new one at this one.
        WebSocketManager.destroy()
        WebSocketManager::class.java.getDeclaredField("_javaWebSocketClient").apply { isAccessible = true }.set(null, null)
        ReUsedWebSocketManager.initIMSocket(UriSetting.Test)
        // Game music off: Robolectric's MediaPlayer plays no raw resource (MediaPlayer.create gives null).
        DemoCache.saveLorraDorGameMusic(false)
        // ARouter starts screens from the first application's context in this JVM.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    /** Signs out (later test classes start signed out) and stops the backend. */
    fun stop(server: BackendServer) {
        CoreManager.getCore(IAuthCore::class.java).logout()
        server.stop()
    }

    fun waitFor(seconds: Int = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    /** A new user with [gold] coins, signed in by phone and password. */
    fun login(server: BackendServer, gold: Long = 0): User {
        val me = server.state.newUser()
        me.gold = gold
        me.password = EncryptUtils.encryptMD5ToString("pw${me.uid}")
        server.state.accounts["phone:${me.erbanNo}"] = me.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin(me.erbanNo.toString(), "pw${me.uid}", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid })
        return me
    }

    /** Another player's device calls a backend route (their app is not under test). */
    fun callAs(server: BackendServer, user: User, path: String, vararg params: Pair<String, String>): Any? {
        server.state.tickets["t${user.uid}"] = user.uid
        return server.routes[path.trimStart('/')]!!(Call(server, path, mapOf("ticket" to "t${user.uid}", *params), emptyMap()))
    }
}
