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
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.standin.backend.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    @get:Rule val session = BackendSession()
    private lateinit var me: User

    @Before
    fun setUp() { me = session.login() }

    private fun confirmDialog(activity: Activity) {
        var confirm: View? = null
        assertTrue(waitFor { activity.window.decorView.findViewById<View>(R.id.confirm_text_view)?.also { confirm = it } != null })
        confirm!!.performClick()
    }

    /** Job 84: the settings menu opens the language, about and delete-account screens. */
    @Test
    fun menuOpensItsScreens() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.user_settings_language).performClick()
        assertEquals(UserLanguageActivity::class.java.name, nextStarted(session.app)?.component?.className)
        activity.findViewById<View>(R.id.user_settings_about).performClick()
        assertEquals(AboutActivity::class.java.name, nextStarted(session.app)?.component?.className)
        activity.findViewById<View>(R.id.user_settings_delete_account).performClick()
        assertEquals(DeleteAccountActivity::class.java.name, nextStarted(session.app)?.component?.className)
    }

    /** Job 88: About shows the app's version. */
    @Test
    fun aboutShowsTheVersion() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("Version 1.0.0", activity.findViewById<TextView>(R.id.app_version_text_view).text.toString())
    }

    /** Job 87: log out, once confirmed, ends the session on the backend and opens the login screen. */
    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.user_settings_logout).performClick()
        confirmDialog(activity)
        assertEquals(LoginActivity::class.java.name, nextStarted(session.app)?.component?.className)
        assertFalse(me.uid in session.server.state.tickets.values)
        assertTrue(session.auth.ticket.isNullOrEmpty())
    }

    /** Job 85: picking a language and confirming stores it on the backend and marks it in the list. */
    @Test
    fun pickedLanguageIsStored() {
        val activity = Robolectric.buildActivity(UserLanguageActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_base_list)
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val locale = Locale.getDefault()
        try {
            confirmDialog(activity)
            assertTrue(waitFor { me.language == "ar" })
        } finally {
            // The app applies the picked locale JVM-wide and flags the restart's splash to skip login.
            Locale.setDefault(locale)
            PermissionRegistry.enabled = false
        }
    }

    /** Job 86: delete account: agree, go on, confirm; the backend drops the account and the session ends. */
    @Test
    fun deletedAccountIsGone() {
        val rules = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        rules.findViewById<View>(R.id.agreeImageView).performClick()
        rules.findViewById<View>(R.id.confirm_text_view).performClick()
        assertEquals(ConfirmDeleteActivity::class.java.name, nextStarted(session.app)?.component?.className)

        val confirm = Robolectric.buildActivity(ConfirmDeleteActivity::class.java).setup().get()
        confirm.findViewById<View>(R.id.confirmTextView).performClick()
        assertTrue(waitFor { !session.server.state.users.containsKey(me.uid) })
        assertTrue(waitFor { session.auth.ticket.isNullOrEmpty() })
    }
}
