/*
 * Sets up a room that opened a minute ago with two visitor entry times. It then opens the finish
 * screen for the owner through a preload model carrying the owner's uid. The test checks the shown
 * visitor count and nick, and then that the close control finishes the activity.
 */
package com.elronor.wego_frame.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** After a room closes, the end-of-live summary shows its owner and visitor count; close leaves it. */
@RunWith(RobolectricTestRunner::class)
class RoomFrameFinishTest {
    @get:Rule val session = BackendSession()

    @Test
    fun summaryShowsOwnerAndVisitorsThenCloseFinishes() {
        val owner = session.login { nick = "Host" }

        val room = session.server.state.roomOf(owner.uid)
        room.open = true
        room.openedAt = System.currentTimeMillis() - 60_000
        room.enterTimes[session.server.state.newUser().uid] = System.currentTimeMillis()
        // This visitor entered one millisecond before openedAt, while the other entered now; the
        // expected count of 1 means only the later entry is counted.
        room.enterTimes[session.server.state.newUser().uid] = room.openedAt - 1

        val intent = Intent(session.app, RoomFrameFinishActivity::class.java)
            .putExtra("preloadModel", RoomInfoPreloadModel(owner.uid))
        val activity = Robolectric.buildActivity(RoomFrameFinishActivity::class.java, intent).setup().get()
        val watchCount = activity.findViewById<TextView>(R.id.watch_count_text_view)
        // Checked through waitFor, so a count that arrives after setup still passes.
        assertTrue(waitFor { watchCount.text.toString() == "1" })
        assertEquals("Host", activity.findViewById<TextView>(R.id.nick_text_view).text.toString())

        activity.findViewById<View>(R.id.close_image_view).performClick()
        assertTrue(activity.isFinishing)
    }
}
