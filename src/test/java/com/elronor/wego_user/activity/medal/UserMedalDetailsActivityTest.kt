package com.elronor.wego_user.activity.medal

import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_user.shown
import com.elronor.wego_user.tap
import com.elronor.wego_user.tapOpens
import com.elronor.wego_user.tapRow
import com.elronor.wego_user.views
import com.lanvovo.core.event.CoreManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Me tab's medals: the two medals earned by level show their days left; wearing both and saving puts them on; a medal's details tell when it was earned. */
@RunWith(RobolectricTestRunner::class)
class UserMedalDetailsActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun earnedMedalsAreWorn() {
        val me = session.login { experience = 12_000 } // level 10: "Wealth 5" and "Wealth 10"
        val medals = tapOpens(session.meTab(), R.id.medalLinearLayout)
        // the screen has my profile (the wear button does nothing before)
        assertTrue(waitFor { "Me${me.uid}" in texts(medals.window.decorView) })
        tap(medals, R.id.bt_action)
        val picker = { texts(shown(medals, R.id.recycler_view)) }
        assertTrue(waitFor { "Wealth 10" in picker() })
        val days = medals.getString(com.elronor.wego_core.R.string.medal_expired_time_of_days, "30")
        assertEquals(2, picker().count { it == days })
        tapRow(medals, R.id.recycler_view, "Wealth 5")
        tapRow(medals, R.id.recycler_view, "Wealth 10")
        tap(medals, R.id.tv_confirm)
        assertTrue(waitFor { views(medals, R.id.recycler_view).none { it.isShown } })
        tap(medals, R.id.bt_action)
        tap(medals, R.id.tv_confirm)
        assertTrue(waitFor { me.wornTitles.toSet() == setOf(5L, 10L) })

        // a medal's details tell when it was earned
        tapRow(medals, R.id.rv_base_list, "Wealth 5")
        val obtained = shown(medals, R.id.tv_obtain_time) as android.widget.TextView
        assertEquals(TimeKit.getDateTimeStrByMoscow(me.titlesEarned.getValue(5L), "yyyy-MM-dd HH:mm:ss"), obtained.text.toString())
    }

    /** With the list's next page loaded, a new copy of my profile (as another screen's update brings) lists my worn medals once each. */
    @Test
    fun wornMedalsStayOnceAfterTheNextPage() {
        val me = session.login { experience = 1_000_000; wornTitles += listOf(5L, 10L) } // level 100: twenty medals, a full page
        val medals = tapOpens(session.meTab(), R.id.medalLinearLayout) as UserMedalDetailsActivity
        assertTrue(waitFor { medals.medalWears.size == 2 })
        val list = medals.findViewById<RecyclerView>(R.id.rv_base_list)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(waitFor { medals._currentPage == 2 })
        me.nick = "Renamed"
        CoreManager.getCore(IUserCore::class.java).updateCurrentUserInfo()
        list.scrollToPosition(0)
        assertTrue(waitFor { "Renamed" in texts(medals.window.decorView) })
        assertEquals(2, medals.medalWears.size)
    }

    /** A medal's time is told in Moscow time; the app's other times stay in the phone's zone. */
    @Test
    fun moscowTimeLeavesOtherTimesInThePhonesZone() {
        val time = 1_700_000_000_000L
        TimeKit.getDateTimeStrByMoscow(time, "yyyy-MM-dd HH:mm")
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(java.util.Date(time)), TimeKit.getDateTimeString(time, "yyyy-MM-dd HH:mm"))
    }
}
