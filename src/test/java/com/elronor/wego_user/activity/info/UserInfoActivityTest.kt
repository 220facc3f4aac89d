package com.elronor.wego_user.activity.info

import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.User
import com.elronor.wego_user.meTab
import com.elronor.wego_user.open
import com.elronor.wego_user.shown
import com.elronor.wego_user.tap
import com.elronor.wego_user.tapOpens
import com.elronor.wego_user.tapRow
import com.qualerix.androidx.widget.AppToolBar
import com.elronor.wego_core.R as CoreR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user's profile, reached from the Me tab through my visitors. */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    @get:Rule val session = BackendSession()

    /** The profile of [other], who visited me: Me tab, visitors, their row. */
    private fun profileOf(other: User): UserInfoActivity {
        val visitors = tapOpens(session.meTab(), R.id.tvVisitorsCount)
        tapRow(visitors, R.id.rv_base_list, other.nick)
        val profile = open(session.app) as UserInfoActivity
        assertTrue(waitFor { profile.findViewById<TextView>(R.id.tvNickname).text.toString() == other.nick && profile.userInfo != null })
        return profile
    }

    /** Job 68: a profile shows the user; I follow them, its menu offers report and block only (no moderation): report opens the report on them, block blocks them. */
    @Test
    fun profileFollowsAndBlocks() {
        val me = session.login()
        val other = session.server.state.newUser().apply { nick = "Nadia"; userDesc = "Ludo on Fridays"; following += me.uid }
        me.visitors += other.uid to System.currentTimeMillis()
        val profile = profileOf(other)
        assertEquals("Ludo on Fridays", profile.findViewById<TextView>(R.id.userDescContentTextView).text.toString())
        assertEquals("1", profile.findViewById<TextView>(R.id.tv_following_count).text.toString())

        profile.findViewById<android.view.View>(R.id.layout_attention).performClick()
        assertTrue(waitFor { other.uid in me.following })
        profile.findViewById<AppToolBar>(R.id.toolbar).ivRight.performClick()
        val menu = { texts(shown(profile, R.id.rv_bottom_list)) }
        assertTrue(waitFor { menu().size == 2 })
        assertEquals(listOf(profile.getString(CoreR.string.report_user), profile.getString(CoreR.string.black_people)), menu())
        tapRow(profile, R.id.rv_bottom_list, profile.getString(CoreR.string.report_user))
        assertEquals(other.uid.toString(), nextStarted(session.app)?.getStringExtra("reportTargetUid"))
        profile.findViewById<AppToolBar>(R.id.toolbar).ivRight.performClick()
        tapRow(profile, R.id.rv_bottom_list, profile.getString(CoreR.string.black_people))
        tap(profile, R.id.confirm_text_view)
        assertTrue(waitFor { other.uid in me.blacklist })
    }

    /** Job 82: a super admin's profile menu bans a user (reason, then duration, then confirm). */
    @Test
    fun superAdminBansAUser() {
        val me = session.login { session.server.state.admins += uid }
        val target = session.server.state.newUser().apply { nick = "Spammer" }
        me.visitors += target.uid to System.currentTimeMillis()
        val profile = profileOf(target)
        profile.findViewById<AppToolBar>(R.id.toolbar).ivRight.performClick()
        tapRow(profile, R.id.rv_bottom_list, profile.getString(CoreR.string.admin_ban_account))
        tapRow(profile, R.id.rv_bottom_list, "Spam")
        tapRow(profile, R.id.rv_bottom_list, 0)
        tap(profile, R.id.confirm_text_view)
        assertTrue(waitFor { target.banned })
    }
}
