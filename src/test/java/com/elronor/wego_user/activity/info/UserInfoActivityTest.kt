package com.elronor.wego_user.activity.info

import android.content.Intent
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 68: a user's profile shows their nick, intro and follow counts from the backend. */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun profileShowsTheUser() {
        val me = session.login()
        val other = session.server.state.newUser().apply { nick = "Nadia"; userDesc = "Ludo on Fridays"; following += me.uid }
        me.following += other.uid
        val intent = Intent(session.app, UserInfoActivity::class.java).putExtra("userId", other.uid.toString())
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().get()
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        assertTrue(waitFor { text(R.id.tvNickname) == "Nadia" })
        assertEquals("Ludo on Fridays", text(R.id.userDescContentTextView))
        assertEquals("1", text(R.id.tv_following_count))
        assertEquals("1", text(R.id.tv_followed_count))
    }
}
