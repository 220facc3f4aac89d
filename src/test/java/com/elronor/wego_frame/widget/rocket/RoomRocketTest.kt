package com.elronor.wego_frame.widget.rocket

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_frame.RoomScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 36: a launched rocket shows in the room; the first tap draws its reward, the second finds it empty. */
@RunWith(RobolectricTestRunner::class)
class RoomRocketTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    fun launchedRocketRewardsOnceThenIsEmpty() {
        val owner = session.server.state.newUser()
        val me = screen.login()
        val room = session.server.state.roomOf(owner.uid).apply { title = "Evening talk"; rocketWater = 10_000 }
        me.following += owner.uid
        screen.enter(room)

        val rocket = screen.view<RoomRocketView>(R.id.room_rocket_view)
        assertTrue(waitFor { rocket.visibility == View.VISIBLE && rocket.canDraw })
        fun tap() {
            val now = SystemClock.uptimeMillis()
            rocket.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            rocket.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        }
        tap()
        assertTrue(waitFor { me.gold == 100L })
        assertEquals(0L, room.rocketWater)
        assertTrue(screen.shown { it.id == R.id.tv_gift_name && (it as TextView).text.contains("100") } != null)
        screen.shown { it.id == R.id.iv_button }!!.performClick()

        tap()
        assertTrue(screen.shown { it.id == R.id.iv_empty } != null)
        assertEquals(100L, me.gold)
    }
}
