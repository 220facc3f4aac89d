package com.elronor.wego_netease.activity.contacts

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_netease.activity.session.PrivacyChatSessionActivity
import com.elronor.wego_netease.login.core.INetEaseLoginCore
import com.lanvovo.core.event.CoreManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 66: tapping the notification of a chat message that came while away opens that chat. */
@RunWith(RobolectricTestRunner::class)
class NotificationEntranceTest {

    private val nim = CoreManager.getCore(INetEaseLoginCore::class.java)

    @After
    fun tearDown() = nim.logout()

    @Test
    fun notificationTapOpensTheSendersChat() {
        val app = RuntimeEnvironment.getApplication()
        BackendSession.routeFrom(app)
        nim.login("6602", "token")
        assertTrue(waitFor { nim.isLogin() })
        NIMClient.getService(MsgService::class.java).sendMessage(MessageBuilder.createTextMessage("6601", SessionTypeEnum.P2P, "are you there?"), false)
        nim.logout()
        nim.login("6601", "token")

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(waitFor { notifications.allNotifications.isNotEmpty() })
        val tap = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
        Robolectric.buildActivity(Class.forName(tap.component!!.className).asSubclass(Activity::class.java), tap).setup()

        val chat = shadowOf(app).nextStartedActivity
        assertEquals(PrivacyChatSessionActivity::class.java.name, chat.component?.className)
        assertEquals("6602", chat.getStringExtra("sessionId"))
    }
}
