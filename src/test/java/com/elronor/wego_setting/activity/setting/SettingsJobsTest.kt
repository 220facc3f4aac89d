package com.elronor.wego_setting.activity.setting

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.permissions.PermissionRegistry
import com.calvenor.android.R
import com.elronor.wego_login.activity.login.LoginActivity
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.standin.backend.User
import com.qualerix.androidx.widget.AppToolBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Locale

/** The settings screen, opened from the Me tab's more-tools button, and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    @get:Rule val session = BackendSession()
    private lateinit var me: User
    private lateinit var settings: Activity

    @Before
    fun setUp() {
        me = session.login()
        settings = session.tapOpen(session.meTab(), R.id.moreToolImageView)
    }

    /** The menu shows its rows in words, clears the app's cache folder and opens the language, about and delete-account screens. */
    @Test
    fun menuShowsItsRowsAndOpensTheirScreens() {
        assertTrue(settings is SettingsActivity)
        assertTrue(texts(settings.window.decorView).containsAll(listOf("Language", "About", "Log out", "Delete account")))
        val cached = File(session.app.cacheDir, "cached.txt").apply { writeText("cached") }
        settings.findViewById<View>(R.id.user_settings_clear_cache).performClick()
        shown(settings, R.id.confirm_text_view).performClick()
        assertTrue(waitFor { !cached.exists() })
        assertTrue(session.tapOpen(settings, R.id.user_settings_language) is UserLanguageActivity)
        assertTrue(session.tapOpen(settings, R.id.user_settings_about) is AboutActivity)
        assertTrue(session.tapOpen(settings, R.id.user_settings_delete_account) is DeleteAccountActivity)
    }

    /** Picking a language and confirming stores it on the backend. */
    @Test
    fun pickedLanguageIsStored() {
        val activity = session.tapOpen(settings, R.id.user_settings_language)
        val list = activity.findViewById<RecyclerView>(R.id.rv_base_list)
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val locale = Locale.getDefault()
        try {
            shown(activity, R.id.confirm_text_view).performClick()
            assertTrue(waitFor { me.language == "ar" })
        } finally {
            // The app applies the picked locale JVM-wide and flags the restart's splash to skip login.
            Locale.setDefault(locale)
            PermissionRegistry.enabled = false
        }
    }

    /** Delete account is refused until the rules are agreed to; agreed and confirmed, the account is gone. */
    @Test
    fun deletedAccountIsGone() {
        val rules = session.tapOpen(settings, R.id.user_settings_delete_account)
        rules.findViewById<View>(R.id.confirm_text_view).performClick()
        assertNull(shadowOf(session.app).nextStartedActivity)

        rules.findViewById<View>(R.id.agreeImageView).performClick()
        val confirm = session.tapOpen(rules, R.id.confirm_text_view)
        assertTrue(confirm is ConfirmDeleteActivity)
        assertEquals(me.nick, confirm.findViewById<TextView>(R.id.nickTextView).text.toString())
        confirm.findViewById<View>(R.id.confirmTextView).performClick()
        assertTrue(waitFor { !session.server.state.users.containsKey(me.uid) })
        assertTrue(waitFor { session.auth.ticket.isNullOrEmpty() })
    }

    /** Log out, cancelled, keeps the session; confirmed, it ends the session on the backend and opens login. */
    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        settings.findViewById<View>(R.id.user_settings_logout).performClick()
        shown(settings, R.id.cancel_text_view).performClick()
        assertTrue(me.uid in session.server.state.tickets.values)

        settings.findViewById<View>(R.id.user_settings_logout).performClick()
        shown(settings, R.id.confirm_text_view).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(session.app)?.component?.className)
        assertFalse(me.uid in session.server.state.tickets.values)
        assertTrue(session.auth.ticket.isNullOrEmpty())
    }

    /** About shows the app's name and version under a tool bar that names it; its back arrow closes it. */
    @Test
    fun aboutShowsTheVersion() {
        val about = session.tapOpen(settings, R.id.user_settings_about)
        assertEquals("Version 1.0.0", about.findViewById<TextView>(R.id.app_version_text_view).text.toString())
        assertEquals("Calvenor", about.findViewById<TextView>(R.id.app_name_text_view).text.toString())
        val bar = about.findViewById<AppToolBar>(R.id.toolbar)
        assertEquals("About", bar.title.toString())
        assertTrue(bar.ivLeft.isShown && bar.ivLeft.drawable != null)
        bar.ivLeft.performClick()
        assertTrue(about.isFinishing)
    }
}
