/*
 * Seeds a mutual follow with one user and a one-way follow from another, then reaches the contacts
 * screen through the Messages tab's btn_back button. It checks the three counts, then opens the
 * Friends, Fans and Following lists in turn, each built with openNext. It follows the fan back
 * from the Fans list so that Following grows to two.
 */
package com.elronor.wego_netease.activity.contacts

import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_netease.messagesTab
import com.elronor.wego_netease.openNext
import com.elronor.wego_netease.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserContactsActivityTest {
    @get:Rule val session = BackendSession()

    /**
     * The Messages tab's contacts button shows my counts; Friends lists only mutual
     * follows and opens a chat, Fans follows a fan back, Following then lists both.
     */
    @Test
    fun contactsListFriendsFansAndFollowing() {
        val friend = session.server.state.newUser().apply { nick = "Friend" }
        val fan = session.server.state.newUser().apply { nick = "Fan" }
        val me = session.login()
        me.following += friend.uid
        friend.following += me.uid
        fan.following += me.uid

        val home = session.messagesTab()
        home.findViewById<android.view.View>(R.id.btn_back).performClick()
        val contacts = session.openNext() as UserContactsActivity
        val count = { id: Int -> contacts.findViewById<TextView>(id).text.toString() }
        // Counts arrive asynchronously, so the test waits on fans. Friend and Fan both follow me,
        // which gives 2, while friends holds only the mutual follow and following holds only
        // Friend, 1 each.
        assertTrue(waitFor { count(R.id.tv_fans_num) == "2" })
        assertEquals(listOf("1", "1"), listOf(count(R.id.tv_friends_num), count(R.id.tv_follow_num)))

        contacts.findViewById<android.view.View>(R.id.layout_friends).performClick()
        val friends = session.openNext()
        assertTrue(waitFor { "Friend" in texts(friends.window.decorView) })
        assertFalse("Fan" in texts(friends.window.decorView))
        row(friends.window.decorView, "Friend").performClick()
        assertEquals(friend.uid.toString(), nextStarted(session.app)?.getStringExtra("sessionId"))

        contacts.findViewById<android.view.View>(R.id.layout_fans).performClick()
        val fans = session.openNext()
        assertTrue(waitFor { texts(fans.window.decorView).containsAll(listOf("Friend", "Fan")) })
        val fanRow = row(fans.window.decorView, "Fan")
        assertEquals("Follow", fanRow.findViewById<TextView>(R.id.follow_text_view).text.toString())
        fanRow.findViewById<android.view.View>(R.id.follow_text_view).performClick()
        // Waits for both the server's follow list and the row's label; the row is found again
        // instead of reusing fanRow, since the list can redraw after the follow.
        assertTrue(waitFor { fan.uid in me.following && row(fans.window.decorView, "Fan").findViewById<TextView>(R.id.follow_text_view).text.toString() == "Followed" })

        contacts.findViewById<android.view.View>(R.id.layout_follow).performClick()
        val following = session.openNext()
        // Friend from before plus Fan, just followed back.
        assertTrue(waitFor { texts(following.window.decorView).containsAll(listOf("Friend", "Fan")) })
    }
}
