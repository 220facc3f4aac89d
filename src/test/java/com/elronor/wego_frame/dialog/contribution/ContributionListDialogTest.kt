package com.elronor.wego_frame.dialog.contribution

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.GiftEvent
import com.elronor.wego_frame.RoomScreen
import com.elronor.wego_frame.fragment.contribution.TodayContributeListFragment
import com.elronor.wego_frame.fragment.contribution.WeekContributeListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The room's day gold under its title rises by a gift sent there; its contribution count opens today's and this week's ranking of the room's givers, the biggest first. */
@RunWith(RobolectricTestRunner::class)
class ContributionListDialogTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    fun rankingsListGiversByGold() {
        val me = screen.login { gold = 100 }
        val (a, b) = List(2) { session.server.state.newUser() }
        val room = session.server.state.roomOf(me.uid).apply { title = "My talk"; members += a.uid; mic(1).uid = a.uid }
        val now = System.currentTimeMillis()
        session.server.state.giftEvents += GiftEvent(now, a.uid, me.uid, room.uid, 1, 5, 5)
        session.server.state.giftEvents += GiftEvent(now, b.uid, me.uid, room.uid, 2, 3, 30)
        // three days ago: in this week's ranking only, where it puts a first
        session.server.state.giftEvents += GiftEvent(now - 3 * 86_400_000L, a.uid, me.uid, room.uid, 2, 5, 50)
        screen.enter(room)

        // the day gold under the room's title: today's gifts, 35; a Heart sent to a on seat 2 raises it by its 10, in the room
        val dayGold = screen.view<TextView>(R.id.contribution_list_text_view)
        assertTrue(waitFor { dayGold.text.toString() == "35" })
        screen.view<View>(R.id.iv_gift).performClick()
        val panel = ShadowDialog.getLatestDialog().window!!.decorView
        var heart: View? = null
        assertTrue(waitFor { heart = RoomScreen.find(panel) { (it as? TextView)?.text?.toString() == "Heart" && it.isShown }; heart != null })
        generateSequence(heart) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        screen.shown { it.id == R.id.gift_send_text_view }!!.performClick()
        assertTrue(waitFor { dayGold.text.toString() == "45" })

        dayGold.performClick()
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
