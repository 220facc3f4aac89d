package com.calvenor.android

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.Call
import com.calvenor.standin.backend.Room
import com.calvenor.standin.backend.User
import com.calvenor.standin.backend.roomView
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.env.UriSetting
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.socket.controller.ReUsedWebSocketManager
import com.elronor.wego_framework.im.manager.WebSocketManager
import com.elronor.wego_main.activity.MainActivity
import com.lanvovo.core.event.CoreManager
import com.google.android.gms.common.GooglePlayServicesUtilLight
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The job tests' shared set-up: the backend stand-in with this test's application pointed at it
 * (RxNet, ARouter), a user signed in by phone, the room as the app reads it, and waits that run the
 * main looper. As a test's @get:Rule it stops after the test.
 */
class BackendSession : ExternalResource() {
    val app: Application = RuntimeEnvironment.getApplication()
    val server = BackendServer().start()
    val auth: IAuthCore get() = CoreManager.getCore(IAuthCore::class.java)
    private var games = false

    init {
        CoreLifecycleCallbacks().onCreate(app)
        // Game music off: Robolectric has no media, MediaPlayer.create gives null for the BGM.
        DemoCache.saveLorraDorGameMusic(false)
        // Signed in, a resumed screen starts the lobby music: Robolectric's player needs media info.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        routeFrom(app)
        // Each test is a fresh process: the picture picker's double-tap guard (a static time on
        // Robolectric's clock, which restarts each test) starts clear, its last tap 600 ms before
        // the clock's start.
        Class.forName("com.luck.picture.lib.utils.DoubleUtils").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600L)
        // The user allowed notifications when home first asked (else home asks on each start).
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    /** A new user with a complete profile, signed in with phone and password (after forGames(), on the room IM too). */
    fun login(): User = login {}

    /** As login(), with [profile] set on the new user (nick, gold, ...) before it signs in. */
    fun login(profile: User.() -> Unit): User =
        login(server.state.newUser().apply { gender = 1; nick = "Me${uid}"; password = EncryptUtils.encryptMD5ToString("secret1") }.apply(profile))

    /** [me], a user of the stand-in whose password is "secret1", signs in by phone (on a phone that another user signed out of). */
    fun login(me: User): User {
        val phone = "60${me.uid}"
        server.state.accounts["phone:$phone"] = me.uid
        auth.phonePasswordLogin(phone, "secret1", PageType.PhoneLogin)
        check(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid }) { "no ticket for $phone" }
        check(!games || waitFor { server.socket!!.connections.containsKey(me.uid) }) { "no room IM for $phone" }
        return me
    }

    /** Signs out, leaves the room entered (if any) and stops the backend. */
    fun stop() {
        // What the test left posted runs first: Robolectric drops it after the test, and a receiver
        // that lives on (a core's event receiver, resumed by a post) would never resume again. An
        // event that another thread sends meanwhile (a stored profile read, the room IM's reader)
        // posts too: posts run until none has come for a while.
        settle()
        auth.logout()
        AvRoomDataManager.get().setRoomInfo(null)
        server.stop()
    }

    /** Runs the main looper's due posts until none has come for 300 ms (at most 3 s). */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 3000
        var quiet = System.currentTimeMillis()
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quiet < 300) {
            if (!looper.isIdle) {
                looper.idle()
                quiet = System.currentTimeMillis()
            }
            Thread.sleep(10)
        }
    }

    override fun after() = stop()

    /** [room] as the room screen reads it from the backend ([extra] fields added). */
    fun roomInfo(room: Room, vararg extra: Pair<String, Any>): RoomInfo =
        MoshiKit.getMoshi().adapter(RoomInfo::class.java).fromJson(BackendServer.toJson(roomView(server.state, room) + extra))!!

    /** The games screens' set-up: blankj's activity list on this app, the room IM client on this backend, no game data left. */
    fun forGames(): BackendSession = apply {
        games = true
        SUDGameDataManager.clear()
        Utils.init(app)
        // The room IM client is built once per JVM for the first stand-in's port: point a new one at this one.
        WebSocketManager.destroy()
        WebSocketManager::class.java.getDeclaredField("_javaWebSocketClient").apply { isAccessible = true }.set(null, null)
        ReUsedWebSocketManager.initIMSocket(UriSetting.Test)
    }

    /** Another user's device calls a backend route (their app is not under test). */
    fun callAs(user: User, path: String, vararg params: Pair<String, String>): Any? {
        server.state.tickets["t${user.uid}"] = user.uid
        return server.routes[path.trimStart('/')]!!(Call(server, path, mapOf("ticket" to "t${user.uid}", *params), emptyMap()))
    }

    companion object {
        /** ARouter starts screens from the context of the first application in this test JVM: from [app] instead. */
        fun routeFrom(app: Application) {
            Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
                .apply { isAccessible = true }.set(null, app)
        }

        /**
         * This device has Google Play services and the Play Store, as a phone that buys from Play has: the
         * package manager lists both, signed with the Google certificate that Play services' own check knows.
         */
        fun installPlayServices(app: Application) {
            val known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
            val cert = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf").apply { isAccessible = true }.invoke(known[0]) as ByteArray
            for (name in listOf("com.google.android.gms", "com.android.vending")) {
                shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                    packageName = name
                    @Suppress("DEPRECATION")
                    versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    @Suppress("DEPRECATION")
                    signatures = arrayOf(Signature(cert))
                    applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
                })
            }
            // Its advertising-ID service has no binder here: a bind to it fails, and its clients go without the ID.
            shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        }

        /** Runs the main looper (its delayed posts too) until done or 10 s have passed. */
        fun waitFor(done: () -> Boolean): Boolean = waitFor(10, done)

        /** waitFor with a longer or shorter limit. */
        fun waitFor(seconds: Int, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + seconds * 1000L
            while (System.currentTimeMillis() < end) {
                if (done()) return true
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            return done()
        }

        /** The texts that [view] and the views in it show, in layout order. */
        fun texts(view: View?): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Taps the view in [root] that shows [text], or the nearest view around it that takes taps. */
        fun tapText(root: View, text: String) {
            var view = withText({ root }, text) ?: error("no \"$text\" shown")
            while (!view.hasOnClickListeners()) view = view.parent as View
            view.performClick()
        }

        /** The newest view [id] that [screen] (a dialog over it included) shows, once it shows one. */
        fun shown(screen: Activity, id: Int): View {
            fun all(view: View): List<View> = (if (view.id == id && view.isShown) listOf(view) else emptyList()) +
                ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
            var view: View? = null
            check(waitFor { all(screen.window.decorView).lastOrNull().also { view = it } != null }) { "${screen.resources.getResourceEntryName(id)} not shown" }
            return view!!
        }

        /** The view in [root] that shows [text] (a button's word, a dialog's line), waiting for it up to 10 s. */
        fun withText(root: () -> View, text: String): View? {
            fun find(view: View): View? = if (view is TextView && view.text.toString() == text && view.isShown) view
                else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
            var found: View? = null
            waitFor { find(root()).also { found = it } != null }
            return found
        }

        /** The item of [list] that shows [text] (what the user taps), scrolled into view, waiting for it up to 10 s. */
        fun itemShowing(list: androidx.recyclerview.widget.RecyclerView, text: String): View? {
            var found: View? = null
            waitFor {
                (0 until (list.adapter?.itemCount ?: 0)).any { position ->
                    list.scrollToPosition(position)
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
                    list.layout(list.left, list.top, list.right, list.bottom)
                    found = list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { text in texts(it) }
                    found != null
                }
            }
            return found
        }

        /** The next activity this test's application was asked to start, waiting for it up to 10 s. */
        fun nextStarted(app: Application): android.content.Intent? {
            var next: android.content.Intent? = null
            waitFor { shadowOf(app).nextStartedActivity.also { next = it } != null }
            return next
        }

        /** The address of the picture that [view] shows, once Coil loaded it into the view (none while loading or after a failure). */
        fun pictureShown(view: android.widget.ImageView?): Any? = view?.let { (coil.util.CoilUtils.result(it) as? coil.request.SuccessResult)?.request?.data }

        /** The text of the last toast shown (ToastUtils shows its own text view). */
        fun lastToast(): String = (ShadowToast.getLatestToast()?.view?.let { texts(it) } ?: listOf(ShadowToast.getTextOfLatestToast().orEmpty())).joinToString()
    }

    /** Home as the app opens it from the launcher for the signed-in user, on its Me tab. */
    fun meTab(): MainActivity {
        val home = open(MainActivity::class.java)
        home.findViewById<ViewGroup>(R.id.main_tab_view).getChildAt(3).performClick()
        check(waitFor { home.supportFragmentManager.findFragmentByTag("/user/fragment/main")?.isVisible == true })
        return home
    }

    /** Taps the view [id] of [screen] and opens the screen the app starts for the tap. */
    fun tapOpen(screen: Activity, id: Int): Activity = tapOpen(screen.findViewById(id))

    /** Taps [view] and opens the screen the app starts for the tap, as open(screen, first) does. */
    fun tapOpen(view: View): Activity {
        while (shadowOf(app).nextStartedActivity != null) Unit
        view.performClick()
        return open(Activity::class.java, nextStarted(app))
    }

    // Screens that earlier tests opened are never destroyed, and their receivers (the splash's and the
    // login screens' AuthEvent receivers) would still answer this test's login: close them first.
    init {
        closeScreens()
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

private fun closeScreens() {
    // Robolectric keeps a destroyed screen's window: its views are detached here, as a device's window removal does (a
    // view's receiver, such as the game's face view, lives until then and would take this test's events).
    val detach = View::class.java.getDeclaredMethod("dispatchDetachedFromWindow").apply { isAccessible = true }
    openScreens.toList().forEach { runCatching { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) }
        runCatching { it.window?.peekDecorView()?.takeIf { view -> view.isAttachedToWindow }?.let { view -> detach.invoke(view) } } }
    openScreens.clear()
}

/** Starts the program as the launcher does (its process: the manifest's providers first), then opens screens as open(screen, first) does. */
fun <T : Activity> BackendSession.open(screen: Class<T>): T {
    app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.forEach {
        org.robolectric.Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(android.content.ContentProvider::class.java)).create(it)
    }
    return open(screen, app.packageManager.getLaunchIntentForPackage(app.packageName))
}

/**
 * Opens [first], then each screen the app starts next, until a [T] is open: the way a user reaches a screen from
 * the one the app opened. Fails when the app stops starting screens first.
 */
fun <T : Activity> BackendSession.open(screen: Class<T>, first: android.content.Intent?): T {
    var next = first
    while (next != null) {
        // The system's own screens (a permission request) are passed over.
        val name = next.component?.takeIf { it.packageName == app.packageName }?.className
        // A new task replaces the screens before it, as on a device (their receivers would answer this test's events).
        if (name != null && next.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) closeScreens()
        val activity = name?.let { org.robolectric.Robolectric.buildActivity(Class.forName(it).asSubclass(Activity::class.java), next).setup().get() }
        if (screen.isInstance(activity)) return screen.cast(activity)!!
        next = BackendSession.nextStarted(app)
    }
    error("no ${screen.simpleName} opened")
}
