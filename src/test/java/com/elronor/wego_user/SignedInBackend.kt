package com.elronor.wego_user

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.User
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.lanvovo.core.event.CoreManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The account part's job tests: the backend stand-in, with one user signed in by phone and password. */
class SignedInBackend(phone: String) {
    val app: Application = RuntimeEnvironment.getApplication()
    val server = BackendServer().start()
    val auth: IAuthCore = CoreManager.getCore(IAuthCore::class.java)
    val me: User = server.state.newUser()

    init {
        // Signed in, a resumed screen starts the background music: Robolectric's player needs media info.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        CoreLifecycleCallbacks().onCreate(app)
        ARouterInitializer().onCreate(app)
        // ARouter starts screens from the context of the first application in this test JVM.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        me.phone = phone
        me.password = EncryptUtils.encryptMD5ToString("secret1")
        server.state.accounts["phone:$phone"] = me.uid
        auth.phonePasswordLogin(phone, "secret1", PageType.PhoneLogin)
        check(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid })
    }

    fun stop() {
        auth.logout()
        server.stop()
    }

    /** The next screen the app started (within 10 s). */
    fun nextStarted(): Intent? {
        var next: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next
    }
}

/** Runs the main looper (answers arrive there) until done, at most 10 s. */
fun waitFor(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    return done()
}
