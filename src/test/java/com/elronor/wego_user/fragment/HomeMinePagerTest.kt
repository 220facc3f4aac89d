package com.elronor.wego_user.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_main.activity.MainActivity
import com.elronor.wego_user.activity.agency.UserAgencyListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 67: the Me tab shows my profile from the backend, and its agency row opens the agency list while I have none. */
@RunWith(RobolectricTestRunner::class)
class HomeMinePagerTest {

    private lateinit var b: BackendSession

    @Before
    fun setUp() { b = BackendSession() }

    @After
    fun tearDown() { b.stop() }

    @Test
    fun meTabShowsMyProfile() {
        val me = b.login()
        val friend = b.server.state.newUser()
        me.following += friend.uid
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(b.app, MainActivity::class.java).putExtra("showPosition", 3)).setup().get()
        val text = { id: Int -> activity.findViewById<TextView>(id)?.text?.toString() }
        assertTrue(waitFor { text(R.id.tvNickname) == me.nick })
        assertEquals("1", text(R.id.tv_following_count))
        assertEquals("0", text(R.id.tv_followed_count))

        while (shadowOf(b.app).nextStartedActivity != null) Unit
        activity.findViewById<View>(R.id.userAgencyTextView).performClick()
        assertEquals(UserAgencyListActivity::class.java.name, nextStarted(b.app)?.component?.className)
    }
}
