/*
 * Seeds two rooms and their hosts into the server state, opens home and follows its search icon to
 * the search screen, then types a query and runs it. Each tapped result is checked through the
 * next started intent's target class and extras. Switching to the users tab needs the search to be
 * run again.
 */
package com.elronor.wego_main.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.itemShowing
import com.calvenor.android.R
import com.calvenor.android.open
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_frame.activity.RoomFrameActivity
import com.elronor.wego_user.activity.info.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's search finds rooms and users by name; a live room is entered, a closed one shows its host. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun searchFindsRoomsAndUsers() {
        session.login()
        val state = session.server.state
        val host = state.newUser().apply { nick = "Nile Host" }
        state.roomOf(host.uid).apply { title = "Nile party"; open = true }
        val closed = state.newUser()
        state.roomOf(closed.uid).title = "Nile dawn"
        session.open(MainActivity::class.java).findViewById<View>(R.id.liveSearchRoomImageView).performClick()
        val search = session.open(SearchActivity::class.java, nextStarted(session.app))

        // The query is lower case and the names are capitalised, so the results below depend on
        // search ignoring case.
        search.binding.searchEditText.setText("nile")
        search.findViewById<View>(R.id.searchTextView).performClick()
        // The tabs' pages (rooms, users), each a list.
        val pages = search.binding.viewPager.getChildAt(0) as RecyclerView
        // Reads the page bound at the tab's current index on every call, so after the tab switch
        // it taps in the users list; each !! fails the test if the page or the row is missing.
        fun tap(text: String) = itemShowing(pages.findViewHolderForAdapterPosition(search.binding.viewPager.currentItem)!!.itemView
            .findViewById(R.id.recycler_view), text)!!.performClick()

        tap("Nile party")
        val room = nextStarted(session.app)
        assertEquals(RoomFrameActivity::class.java.name, room?.component?.className)
        // A room is keyed by its host's uid, so the preload model's room uid must be the host's.
        assertEquals(host.uid, room!!.getParcelableExtra<RoomInfoPreloadModel>("roomInfoPreloadModel")?.roomUid)
        tap("Nile dawn")
        val profile = nextStarted(session.app)
        assertEquals(UserInfoActivity::class.java.name, profile?.component?.className)
        assertEquals("${closed.uid}", profile!!.getStringExtra("userId"))

        search.binding.tabLayout.getTabAt(1)!!.select()
        search.findViewById<View>(R.id.searchTextView).performClick()
        tap("Nile Host")
        assertEquals("${host.uid}", nextStarted(session.app)?.getStringExtra("userId"))
    }
}
