package com.elronor.wego_netease.activity.contacts

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_netease.activity.session.PrivacyChatSessionActivity
import com.elronor.wego_netease.login.core.INetEaseLoginCore
import com.elronor.wego_netease.openHome
import com.elronor.wego_netease.sendAs
import com.lanvovo.core.event.CoreManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetEaseMiddleProcessActivityTest {
    @get:Rule val session = BackendSession()

    /**
     * Messages that come while home is open post a notification under the sender's nick,
     * whose tap opens that chat; while that chat is open, its messages post none.
     */
    @Test
    fun notificationTapOpensTheSendersChat() {
        val alice = session.server.state.newUser().apply { nick = "Alice" }
        val bob = session.server.state.newUser().apply { nick = "Bob" }
        val me = session.login()
        session.openHome()
        // home has signed in to the IM (notifications come on with it)
        assertTrue(waitFor { CoreManager.getCore(INetEaseLoginCore::class.java).isLogin() })
        val manager = session.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        fun titles() = notifications.allNotifications.map { it.extras.getString("android.title") }
        sendAs(bob, me, "hi from bob")
        sendAs(alice, me, "are you there?")
        // one notification a chat, in no fixed order: the shadow lists them by its map's hashes of their ids (the session ids)
        assertTrue(waitFor { titles().sorted() == listOf("Alice", "Bob") })

        while (shadowOf(session.app).nextStartedActivity != null) Unit
        val tap = shadowOf(notifications.allNotifications.single { it.extras.getString("android.title") == "Alice" }.contentIntent).savedIntent
        Robolectric.buildActivity(Class.forName(tap.component!!.className).asSubclass(Activity::class.java), tap).setup()
        val chat = nextStarted(session.app)!!
        assertEquals(PrivacyChatSessionActivity::class.java.name, chat.component?.className)
        assertEquals(alice.uid.toString(), chat.getStringExtra("sessionId"))
        assertEquals("Alice", chat.getStringExtra("userNick"))

        manager.cancelAll()
        Robolectric.buildActivity(PrivacyChatSessionActivity::class.java, chat).setup()
        sendAs(alice, me, "still there?")
        sendAs(bob, me, "bob again")
        assertTrue(waitFor { titles() == listOf("Bob") })
    }
}
