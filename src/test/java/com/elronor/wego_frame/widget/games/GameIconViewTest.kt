package com.elronor.wego_frame.widget.games

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 39: in a room the games icon shows once the room's game list has loaded, holding the games a tap offers. */
@RunWith(RobolectricTestRunner::class)
class GameIconViewTest {
    @get:Rule val session = BackendSession()

    @Test
    fun gamesIconShowsTheRoomsGames() {
        session.login()
        val room = session.server.state.roomOf(session.server.state.newUser().uid)
        val roomInfo = session.roomInfo(room)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val icon = GameIconView(activity, null)
        icon.setupData(roomInfo)
        assertTrue(waitFor { icon.gamesInfo != null })
        assertTrue(icon.isVisible)
        assertTrue(icon.gamesInfo!!.list!!.map { it.name }.containsAll(listOf("Ludo", "Dominoes")))
    }
}
