package com.elronor.wego_user.activity.gift

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.GiftEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 72: another user's gift wall shows how many kinds of gift they got and each gift's top sender. */
@RunWith(RobolectricTestRunner::class)
class UserGiftWallWatchTest {
    @get:Rule val session = BackendSession()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun wallCountsReceivedKindsAndNamesTopSenders() {
        val me = session.login()
        val server = session.server
        val star = server.state.newUser()
        val fan = server.state.newUser().apply { nick = "Generous Gil" }
        val now = System.currentTimeMillis()
        server.state.giftEvents += GiftEvent(now, fan.uid, star.uid, 0, 1, 5, 5)
        server.state.giftEvents += GiftEvent(now, me.uid, star.uid, 0, 1, 1, 1)
        server.state.giftEvents += GiftEvent(now, me.uid, star.uid, 0, 3, 1, 100)

        val intent = Intent(session.app, UserGiftWallWatchActivity::class.java).putExtra("userId", star.uid.toString())
        val activity = Robolectric.buildActivity(UserGiftWallWatchActivity::class.java, intent).setup().get()
        val total = activity.findViewById<TextView>(R.id.user_gift_wall_details_total)
        assertTrue(waitFor { total.text.toString() == "2" })
        assertTrue(waitFor { "Generous Gil" in texts(activity.window.decorView) })
        assertEquals(1, texts(activity.window.decorView).count { it == "Generous Gil" })
    }
}
