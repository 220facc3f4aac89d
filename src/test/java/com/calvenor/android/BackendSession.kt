package com.calvenor.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.User
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.lanvovo.core.event.CoreManager
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test support of the start, login and home job tests: the backend stand-in with this test's
 * application pointed at it (RxNet, ARouter), a user signed in by phone, and waits that run the
 * main looper.
 */
class BackendSession {
    val app: Application = RuntimeEnvironment.getApplication()
    val server = BackendServer().start()
    val auth: IAuthCore get() = CoreManager.getCore(IAuthCore::class.java)

    init {
        CoreLifecycleCallbacks().onCreate(app)
        ARouterInitializer().onCreate(app)
        // Game music off: Robolectric has no media, MediaPlayer.create gives null for the BGM.
        DemoCache.saveLorraDorGameMusic(false)
        // ARouter starts screens from the context of the first application in this test JVM.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    /** A new user with a complete profile, signed in with phone and password. */
    fun login(): User {
        val me = server.state.newUser().apply { gender = 1; nick = "Me${uid}"; password = EncryptUtils.encryptMD5ToString("secret1") }
        val phone = "60${me.uid}"
        server.state.accounts["phone:$phone"] = me.uid
        auth.phonePasswordLogin(phone, "secret1", PageType.PhoneLogin)
        check(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid }) { "no ticket for $phone" }
        return me
    }

    fun stop() {
        auth.logout()
        server.stop()
    }

    companion object {
        /** Runs the main looper (its delayed posts too) until done or 10 s have passed. */
        fun waitFor(done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                if (done()) return true
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            return done()
        }

        /** The next activity this test's application was asked to start, waiting for it up to 10 s. */
        fun nextStarted(app: Application): android.content.Intent? {
            var next: android.content.Intent? = null
            waitFor { shadowOf(app).nextStartedActivity.also { next = it } != null }
            return next
        }
    }

    // Screens that earlier tests opened are never destroyed, and their receivers (the splash's and the
    // login screens' AuthEvent receivers) would still answer this test's login: close them first.
    init {
        openScreens.toList().forEach { runCatching { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) } }
        openScreens.clear()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { openScreens += activity }
            override fun onActivityDestroyed(activity: Activity) { openScreens -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
    }
}

/** The screens opened since the last BackendSession began (one sandbox's test JVM shares it). */
private val openScreens = mutableListOf<Activity>()
