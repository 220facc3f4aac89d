package com.elronor.wego_frame.dialog.contribution

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.GiftEvent
import com.elronor.wego_frame.RoomScreen
import com.elronor.wego_frame.fragment.contribution.TodayContributeListFragment
import com.elronor.wego_frame.fragment.contribution.WeekContributeListFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 34: the room's contribution count opens today's and this week's ranking of the room's givers, the biggest first. */
@RunWith(RobolectricTestRunner::class)
class ContributionListDialogTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    fun rankingsListGiversByGold() {
        val me = screen.login()
        val room = session.server.state.roomOf(me.uid).apply { title = "My talk" }
        val (a, b) = List(2) { session.server.state.newUser() }
        val now = System.currentTimeMillis()
        session.server.state.giftEvents += GiftEvent(now, a.uid, me.uid, room.uid, 1, 5, 5)
        session.server.state.giftEvents += GiftEvent(now, b.uid, me.uid, room.uid, 2, 3, 30)
        // three days ago: in this week's ranking only, where it puts a first
        session.server.state.giftEvents += GiftEvent(now - 3 * 86_400_000L, a.uid, me.uid, room.uid, 2, 5, 50)
        screen.enter(room)

        screen.view<View>(R.id.contribution_list_text_view).performClick()
        // the nicks that a page's list shows, in order
        fun ranking(page: Class<out Fragment>): List<String> {
            var nicks = emptyList<String>()
            waitFor {
                val list = RoomScreen.fragments(screen.activity.supportFragmentManager.fragments).firstOrNull { page.isInstance(it) }?.view
                nicks = texts(list).filter { t -> t == a.nick || t == b.nick }
                nicks.size == 2
            }
            return nicks
        }
        assertEquals(listOf(b.nick, a.nick), ranking(TodayContributeListFragment::class.java))
        // the second tab: this week
        (screen.shown { it.id == R.id.title_container } as ViewGroup).getChildAt(1).performClick()
        assertEquals(listOf(a.nick, b.nick), ranking(WeekContributeListFragment::class.java))
    }
}
