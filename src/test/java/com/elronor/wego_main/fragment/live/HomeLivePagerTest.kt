package com.elronor.wego_main.fragment.live

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calvenor.android.R
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.itemShowing
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.BackendSession.Companion.withText
import com.calvenor.android.open
import com.calvenor.standin.backend.Room
import com.calvenor.standin.backend.picture
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_frame.activity.RoomCreateActivity
import com.elronor.wego_frame.activity.RoomFrameActivity
import com.elronor.wego_main.activity.CountryRoomActivity
import com.elronor.wego_main.activity.MainActivity
import com.elronor.wego_main.fragment.live.mine.HomeLivePagerMineParentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's Live tab, as the launcher opens it: the Recommend page (first shown) and the Mine page. */
@RunWith(RobolectricTestRunner::class)
class HomeLivePagerTest {
    @get:Rule val session = BackendSession()

    private fun openRoom(title: String, members: Int, country: String) = session.server.state.roomOf(session.server.state.newUser().uid).apply {
        this.title = title
        this.country = country
        open = true
        repeat(members) { this.members += session.server.state.newUser().uid }
    }

    /** The Recommend page's list. */
    private fun recommend(home: MainActivity): RecyclerView {
        var list: RecyclerView? = null
        assertTrue(waitFor { home.findViewById<RecyclerView>(com.calvenor.android.R.id.live_recycler_view).also { list = it }?.adapter != null })
        return list!!
    }

    /** Recommend lists the open rooms (the fullest first) under its banners and a strip of countries with their flags; the room's banner and a card enter their room. */
    @Test
    fun recommendListsOpenRoomsAndACardEntersIt() {
        session.login()
        openRoom("Quiet", 1, "EG")
        val busy = openRoom("Busy", 3, "IN")
        val list = recommend(session.open(MainActivity::class.java))
        val cards = listOf("Busy", "Quiet", "Egypt", "India").map { itemShowing(list, it) }
        assertTrue(cards.all { it != null })
        assertTrue(list.getChildAdapterPosition(cards[0]!!) < list.getChildAdapterPosition(cards[1]!!))
        assertTrue(waitFor { pictureShown(cards[2]!!.findViewById(R.id.iv_country)) == session.server.picture("flag", 1) })

        // the banners page by themselves; the busiest room's shows its picture and a tap on it enters that room
        var page: View? = null
        assertTrue(waitFor {
            list.scrollToPosition(0)
            val pager = list.findViewById<ViewGroup>(R.id.banner_view)?.getChildAt(0) as? ViewPager2
            page = (pager?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(pager.currentItem)?.itemView
            pictureShown(page?.findViewById(R.id.banner_image_view)) == session.server.picture("banner", 1)
        })
        page!!.performClick()
        assertEquals(busy.uid, nextStarted(session.app)?.getParcelableExtra<RoomInfoPreloadModel>("roomInfoPreloadModel")?.roomUid)

        itemShowing(list, "Busy")!!.performClick()
        val room = nextStarted(session.app)
        assertEquals(RoomFrameActivity::class.java.name, room?.component?.className)
        assertEquals(busy.uid, room!!.getParcelableExtra<RoomInfoPreloadModel>("roomInfoPreloadModel")?.roomUid)
    }

    /** The country strip opens that country's live rooms; a card there enters its room. */
    @Test
    fun countryStripOpensTheCountrysRooms() {
        session.login()
        openRoom("Cairo", 1, "EG")
        val delhi = openRoom("Delhi", 1, "IN")
        itemShowing(recommend(session.open(MainActivity::class.java)), "India")!!.findViewById<View>(com.calvenor.android.R.id.fl_home_live_pager_list_country_tab).performClick()

        val country = session.open(CountryRoomActivity::class.java, nextStarted(session.app))
        val rooms = country.findViewById<RecyclerView>(com.calvenor.android.R.id.rv_base_list)
        itemShowing(rooms, "Delhi")!!.performClick()
        assertTrue("Cairo" !in texts(rooms))
        assertEquals(delhi.uid, nextStarted(session.app)?.getParcelableExtra<RoomInfoPreloadModel>("roomInfoPreloadModel")?.roomUid)
    }

    /** The Mine page's card offers a new user to create a room; once the room is open, it shows it and enters it; its Recent and Following tabs each list their own rooms. */
    @Test
    fun mineCardCreatesMyRoomThenEntersIt() {
        val me = session.login()
        val mine: Room = session.server.state.roomOf(me.uid).apply { title = "My corner" }
        fun minePage(): View {
            val home = session.open(MainActivity::class.java)
            withText({ home.window.decorView }, home.getString(com.elronor.wego_core.R.string.mine))!!.performClick()
            return home.findViewById(com.calvenor.android.R.id.user_owner_Live_layout)
        }
        var card = minePage()
        assertTrue(waitFor { card.isShown && card.context.getString(com.calvenor.android.R.string.mainlogin_create_room) in texts(card) })
        card.performClick()
        assertEquals(RoomCreateActivity::class.java.name, nextStarted(session.app)?.component?.className)

        mine.open = true
        card = minePage()
        assertTrue(waitFor { "My corner" in texts(card) })
        card.performClick()
        val room = nextStarted(session.app)
        assertEquals(RoomFrameActivity::class.java.name, room?.component?.className)
        assertEquals(me.uid, room!!.getParcelableExtra<RoomInfoPreloadModel>("roomInfoPreloadModel")?.roomUid)

        // its tabs: Recent lists my room and the rooms I visited, Following the open rooms of those I follow (not mine)
        openRoom("Visited", 0, "EG").enterTimes[me.uid] = System.currentTimeMillis()
        me.following += openRoom("Followed", 0, "EG").uid
        val home = session.open(MainActivity::class.java)
        withText({ home.window.decorView }, home.getString(com.elronor.wego_core.R.string.mine))!!.performClick()
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        fun tab(i: Int) = texts(all(home.supportFragmentManager.fragments).filterIsInstance<HomeLivePagerMineParentFragment>().firstOrNull()?.childFragmentManager?.findFragmentByTag("f$i")?.view)
        assertTrue(waitFor { "Visited" in tab(0) })
        assertTrue("Followed" !in tab(0))
        generateSequence(withText({ home.window.decorView }, home.getString(com.calvenor.android.R.string.main_me_following))) { it.parent as? View }.first { it.isClickable }.performClick()
        assertTrue(waitFor { "Followed" in tab(1) })
        assertTrue(listOf("Visited", "My corner").none { it in tab(1) })
    }
}
