/*
 * Drives the home screen's Messages tab under Robolectric against the in-process server held by
 * the BackendSession rule. Each test creates users on session.server.state, logs in, and delivers
 * messages with sendAs or LocalIm before the tab is opened. It then reads the tab's views through
 * texts and row. nextStarted catches the intent a click starts. Checks that may not hold right
 * after an action go through waitFor, whose Boolean result is asserted.
 */
package com.elronor.wego_netease.fragment

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.texts
import com.elronor.wego_netease.activity.session.PrivacyChatSessionActivity
import com.elronor.wego_netease.messagesTab
import com.elronor.wego_netease.openHome
import com.elronor.wego_netease.row
import com.elronor.wego_netease.sendAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.NotificationManager
import android.view.View
import com.calvenor.android.R
import com.calvenor.android.BackendSession.Companion.waitFor
import com.netease.nimlib.local.LocalIm
import com.netease.nimlib.local.LocalMessage
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

@RunWith(RobolectricTestRunner::class)
class RecentListFragmentTest {
    /**
     * As a rule on an instance field, it is built anew for each test, so users, messages and login
     * state never carry over between the two tests.
     */
    @get:Rule val session = BackendSession()

    /**
     * The Messages tab lists each chat under the sender's nick with its last message and
     * unread count, and a row opens that chat; a message between two other users is not listed.
     * Back from a chat with notifications off, it asks once to turn them on, which opens the
     * app's notification settings.
     */
    @Test
    fun messagesTabListsChatsByNickAndOpensThem() {
        val alice = session.server.state.newUser().apply { nick = "Alice" }
        val bob = session.server.state.newUser().apply { nick = "Bob" }
        val carol = session.server.state.newUser().apply { nick = "Carol" }
        val me = session.login()
        // With notifications off, the tab shows tv_turn_on_notifications after the pause and
        // resume at the end. With them on, the wait for that view would fail.
        shadowOf(session.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        sendAs(alice, me, "see you at eight")
        // Bob sends two messages, so his unread badge must read 2 and his row must show the later
        // one, "bob says hi", not "first".
        sendAs(bob, me, "first")
        sendAs(bob, me, "bob says hi")
        // Carol writes to Bob, not to me, so this conversation must stay out of my list.
        sendAs(carol, bob, "not for you")

        val controller = session.openHome()
        // The tab is read from the controller's activity, so the later pause and resume act on the
        // same screen that shows the list.
        val home = session.messagesTab("Alice", "Bob", home = controller.get())
        val shown = texts(home.window.decorView)
        assertTrue(shown.containsAll(listOf("see you at eight", "bob says hi")))
        // The last text in each row is its unread count. Alice sent one message and Bob two,
        // giving ["1", "2"].
        assertEquals(listOf("1", "2"), listOf(alice, bob).map { texts(row(home.window.decorView, it.nick)).last() })
        assertFalse("Carol" in shown || "not for you" in shown)

        row(home.window.decorView, "Alice").performClick()
        val chat = nextStarted(session.app)!!
        assertEquals(PrivacyChatSessionActivity::class.java.name, chat.component?.className)
        assertEquals(alice.uid.toString(), chat.getStringExtra("sessionId"))
        assertEquals("Alice", chat.getStringExtra("userNick"))

        // Pausing and resuming the home activity stands for coming back from the chat opened
        // above. The notifications prompt is expected only after this.
        controller.pause().resume()
        assertTrue(waitFor { home.findViewById<View>(R.id.tv_turn_on_notifications) != null })
        home.findViewById<View>(R.id.tv_turn_on_notifications).performClick()
        assertTrue(waitFor { nextStarted(session.app)?.action == "android.settings.APP_NOTIFICATION_SETTINGS" })
    }

    /** Signing in again while the Messages tab is open lists each chat still once. */
    @Test
    fun aNewSignInListsEachChatOnce() {
        val alice = session.server.state.newUser().apply { nick = "Alice" }
        val bob = session.server.state.newUser().apply { nick = "Bob" }
        val me = session.login()
        // Alice wrote a minute before Bob.
        LocalIm.get().sendAs(alice.uid.toString(), (MessageBuilder.createTextMessage(me.uid.toString(), SessionTypeEnum.P2P, "see you at eight") as LocalMessage).apply { time -= 60_000 })
        sendAs(bob, me, "bob says hi")
        val home = session.messagesTab("Alice", "Bob")

        // Logging the same user in again while the tab is open is what could list a chat twice.
        session.login(me)
        val list = home.findViewById<View>(R.id.rv_recent_list)
        // The limited wait is expected to run out. assertFalse passes only if a second "Alice" row
        // never appears during it.
        assertFalse(waitFor(3) { texts(list).count { it == "Alice" } > 1 })
        assertEquals(1, texts(list).count { it == "Bob" })
    }
}
