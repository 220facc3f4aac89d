/*
 * The ARouter navigation only asks for the screen to start. nextStarted then gives the intent the
 * application was asked to start, and Robolectric builds the screen from that intent.
 */
package com.caltevex.activity.test

import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The debug game screen, opened by its route, loads the game of its fixed room (Sud stand-in) and shows it. */
@RunWith(RobolectricTestRunner::class)
class LorradorGameTestActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun routeOpensTheFixedRoomsGame() {
        session.login()
        ARouter.getInstance().build("/lorrador/game/activity/test").navigation()
        // setup runs the screen through create, start and resume and makes it visible.
        val screen = Robolectric.buildActivity(LorradorGameTestActivity::class.java, nextStarted(session.app)).setup().get()
        val container = screen.findViewById<FrameLayout>(R.id.lorrador_game_container_view)
        // The game view is attached asynchronously; one child means it arrived.
        assertTrue(waitFor { container.childCount == 1 })
    }
}
