package com.elronor.wego_frame.activity

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 25: creating my room from the create screen opens the room screen on my own room with its default name. */
@RunWith(RobolectricTestRunner::class)
class RoomCreateTest {
    @get:Rule val session = BackendSession()

    @Test
    fun confirmOpensMyRoom() {
        val app = session.app
        val me = session.login { nick = "Mira" }

        val activity = Robolectric.buildActivity(RoomCreateActivity::class.java).setup().get()
        assertTrue(waitFor { activity._binding.roomNameTextView.text.contains("Mira") })
        activity._binding.liveCreateRoomConfirmTextView.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RoomFrameActivity::class.java.name, started.component?.className)
        val model = started.getParcelableExtra<RoomInfoPreloadModel>("roomInfoPreloadModel")!!
        assertEquals(me.uid, model.roomUid)
        assertEquals(activity._binding.roomNameTextView.text.toString(), model.roomNameText)
        assertTrue(activity.isFinishing)
    }
}
