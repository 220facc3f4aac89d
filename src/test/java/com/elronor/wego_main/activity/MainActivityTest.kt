package com.elronor.wego_main.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.lastToast
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.android.open
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.StandinKeys
import com.calvenor.standin.backend.obj
import com.elronor.wego_core.cache.DemoCacheExtension
import com.elronor.wego_login.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home as the launcher opens it for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val session = BackendSession()

    /** Home opens on the Live tab and reports the user online; the tab bar's taps show Messages, then Me. */
    @Test
    fun homeShowsTheLiveTabThenTheOthers() {
        val me = session.login()
        val home = session.open(MainActivity::class.java)
        assertTrue(waitFor { me.online })
        val manager = home.supportFragmentManager
        assertTrue(manager.findFragmentByTag("/home/fragment/live/pager")?.isVisible == true)

        val tabs = home.findViewById<ViewGroup>(R.id.main_tab_view)
        assertEquals(listOf("Live", "Games", "Messages", "Me"), texts(tabs))
        tabs.getChildAt(2).performClick()
        assertTrue(waitFor { manager.findFragmentByTag("/netease/recent/fragment")?.isVisible == true })
        tabs.getChildAt(3).performClick()
        assertTrue(waitFor { manager.findFragmentByTag("/user/fragment/main")?.isVisible == true })
        assertTrue(manager.findFragmentByTag("/home/fragment/live/pager")?.isHidden == true)
        tabs.getChildAt(0).performClick()
        assertTrue(waitFor { manager.findFragmentByTag("/home/fragment/live/pager")?.isVisible == true })
    }

    /** Home shows the daily sign-in dialog; signing in there pays the day's prize, once. */
    @Test
    fun signInDialogPaysTheDaysPrize() {
        val me = session.login()
        val home = session.open(MainActivity::class.java)
        var dialog: DialogFragment? = null
        assertTrue(waitFor { (home.supportFragmentManager.findFragmentByTag("SignInDialogFragment") as DialogFragment?).also { dialog = it }?.view != null })
        // a day's gold prize shows the gold coin before its count
        val days = dialog!!.requireView().findViewById<RecyclerView>(R.id.rv_sign_in)
        assertTrue(waitFor { days.childCount > 0 })
        val prize = days.getChildAt(0).findViewById<TextView>(R.id.prizeTextView)
        assertEquals(R.drawable.ic_gold_currency_new, shadowOf(prize.compoundDrawablesRelative[0]).createdFromResId)
        dialog!!.requireView().findViewById<View>(R.id.tv_sing_in).performClick()
        assertTrue(waitFor { me.signDays.size == 1 })
        assertEquals(10L, me.gold)
    }

    /** Signing in on day seven while the app goes to the background: back on home, the day-seven prize dialog shows. */
    @Test
    fun daySevenPrizeShowsAfterTheAppWasInTheBackground() {
        val me = session.login { (1..6).forEach { signDays += "2000-01-0$it" } }
        val home = session.open(MainActivity::class.java)
        var dialog: DialogFragment? = null
        assertTrue(waitFor { (home.supportFragmentManager.findFragmentByTag("SignInDialogFragment") as DialogFragment?).also { dialog = it }?.view != null })
        dialog!!.requireView().findViewById<View>(R.id.tv_sing_in).performClick()
        // the user leaves the app before the answer arrives; the system saves home's state
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(home)
        instrumentation.callActivityOnStop(home)
        instrumentation.callActivityOnSaveInstanceState(home, Bundle())
        assertTrue(waitFor { me.signDays.size == 7 && dialog!!.childFragmentManager.findFragmentByTag("SignInDay7DialogFragment") != null })
        instrumentation.callActivityOnRestart(home)
        instrumentation.callActivityOnStart(home)
        instrumentation.callActivityOnResume(home)
        assertTrue(waitFor { (dialog!!.childFragmentManager.findFragmentByTag("SignInDay7DialogFragment") as DialogFragment).dialog?.isShowing == true })
    }

    /** A newer optional release is offered on home, and "Later" puts it off; a forced one cannot be put off. */
    @Test
    fun newerReleaseIsOffered() {
        session.login()
        session.server.state.release.putAll(mapOf("os" to "android", "updateVersion" to "9.1.0", "version" to "9.1.0", "status" to 1,
            "downloadUrl" to "https://example.org/wego.apk", "versionDesc" to "Faster rooms"))
        session.open(MainActivity::class.java)
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(waitFor { ShadowDialog.getLatestDialog().also { dialog = it }?.isShowing == true })
        val root = dialog!!.window!!.decorView
        assertTrue(texts(root).containsAll(listOf("9.1.0", "Faster rooms")))
        root.findViewById<View>(R.id.version_update_reminder_text_view).performClick()
        assertFalse(dialog!!.isShowing)
        assertTrue(DemoCacheExtension.getUpdateDialogDismissTime() > System.currentTimeMillis())

        // Forced: shown again at once, with nothing but the update button.
        session.server.state.release["status"] = 3
        session.open(MainActivity::class.java)
        assertTrue(waitFor { ShadowDialog.getLatestDialog().let { it !== dialog && it?.isShowing == true } })
        assertFalse(ShadowDialog.getLatestDialog().window!!.decorView.findViewById<TextView>(R.id.version_update_reminder_text_view).isShown)
    }

    /** Signing in on another device signs this one out: home goes back to the login screen, which says why. */
    @Test
    fun loginElsewhereReturnsToLoginWithTheNotice() {
        session.forGames()
        val me = session.login()
        session.open(MainActivity::class.java)
        // The other device: its room IM signs in with a ticket of the same account.
        session.server.state.tickets["other"] = me.uid
        val other = object : org.java_websocket.client.WebSocketClient(java.net.URI("ws://127.0.0.1:${session.server.socket!!.port}")) {
            override fun onOpen(handshake: org.java_websocket.handshake.ServerHandshake?) {}
            override fun onMessage(message: String?) {}
            override fun onClose(code: Int, reason: String?, remote: Boolean) {}
            override fun onError(ex: Exception?) {}
        }
        assertTrue(other.connectBlocking(10, java.util.concurrent.TimeUnit.SECONDS))
        other.send(BackendServer.toJson(obj("ed" to StandinKeys.encrypt(BackendServer.toJson(obj("route" to "login", "id" to 1, "req_data" to obj("ticket" to "other")))))))

        val login = session.open(LoginActivity::class.java, nextStarted(session.app))
        assertTrue(waitFor { login.getString(com.elronor.wego_core.R.string.kick_off_the_line) in lastToast() })
        assertFalse(session.auth.isLogin)
        other.closeBlocking()
    }

    /** An admin takes the user offline: home goes back to the login screen, which says why. */
    @Test
    fun forcedOfflineReturnsToLoginWithTheNotice() {
        session.forGames()
        val me = session.login()
        session.open(MainActivity::class.java)
        val admin = session.server.state.newUser().also { session.server.state.admins += it.uid }
        session.callAs(admin, "/external/admin/v2/forcedOffline", "targetUid" to "${me.uid}")

        val login = session.open(LoginActivity::class.java, nextStarted(session.app))
        assertTrue(waitFor { login.getString(com.elronor.wego_core.R.string.admin_user_force_offline_tips) in lastToast() })
        assertFalse(session.auth.isLogin)
    }
}
