/*
 * Checks, under Robolectric, that the messaging service turns a data push into a system
 * notification, and that tapping it starts the splash activity with a push action and the push's
 * JSON as an extra. Two pushes are delivered in turn and only the notification with id 0 is read,
 * so the assertions that it carries the second push's title and body show the later push is the
 * one shown under that id.
 */
package com.elronor.wego_launch.service

import android.app.NotificationManager
import android.content.Context
import com.elronor.wego_launch.activity.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification whose tap opens the splash with the push's data; of two pushes, the shown one opens with its own. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @Test
    fun pushBecomesANotificationThatOpensTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        // create() runs the service's onCreate before any message is fed in, as the system would
        // before delivering a push.
        val service = Robolectric.buildService(FirebaseMessageService::class.java).create().get()
        // The payload travels as a JSON string under the data key notify_extra; the assertions
        // below show the title and body are taken from it.
        service.onMessageReceived(RemoteMessage.Builder("wego@fcm").addData("notify_extra", """{"title":"Room","body":"Your friend is live"}""").build())
        service.onMessageReceived(RemoteMessage.Builder("wego@fcm").addData("notify_extra", """{"title":"Gift","body":"You got a rose"}""").build())

        // The shadow of NotificationManager returns the notification posted with id 0, whose text
        // is read from the standard android.title and android.text extras.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(0)
        assertEquals("Gift", notification.extras.getCharSequence("android.title")?.toString())
        assertEquals("You got a rose", notification.extras.getCharSequence("android.text")?.toString())

        // Sending the content PendingIntent records the activity start on the application's
        // shadow, where nextStartedActivity returns it.
        notification.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component?.className)
        assertEquals("com.calvenor.android.PUSH", opened.action)
        assertEquals("You got a rose", org.json.JSONObject(opened.getStringExtra("MessageExtra")!!).getString("body"))
    }
}
