package com.elronor.wego_user.activity.supporter

import androidx.fragment.app.FragmentActivity
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.GiftEvent
import com.elronor.wego_user.fragment.supporter.ContributionSupporterThisWeekFragment
import com.elronor.wego_user.giftsFrom
import com.elronor.wego_user.tapOpens
import com.elronor.wego_user.tapText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Me tab's supporters: this week's four givers with what they gave (the top three head the page), then today's; the Send side, this week's gift I gave. */
@RunWith(RobolectricTestRunner::class)
class ContributionSupporterActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun supportersShowWhatTheyGave() {
        val me = session.login()
        val nicks = listOf("Ava", "Ben", "Cal", "Dee")
        session.giftsFrom(me, nicks, listOf(50L, 40L, 30L, 20L))
        // one gift I gave this week, and one given to me 40 days ago
        val (eve, old) = listOf("Eve", "Old").map { name -> session.server.state.newUser().apply { nick = name } }
        session.server.state.giftEvents += listOf(GiftEvent(System.currentTimeMillis(), me.uid, eve.uid, 0L, 1L, 1, 70L),
            GiftEvent(System.currentTimeMillis() - 40 * 86_400_000L, old.uid, me.uid, 0L, 1L, 1, 90L))
        val supporters = tapOpens(session.meTab(), R.id.userRankTextView)
        val shown = { texts(supporters.window.decorView) }
        // the page it opens on, this week's received gifts, lists them (not only the pages beside it)
        val week = { sent: Boolean -> (supporters as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ContributionSupporterFragment>().firstOrNull { it.isSendGiftType == sent }
            ?.childFragmentManager?.fragments?.filterIsInstance<ContributionSupporterThisWeekFragment>()?.firstOrNull()?.view }
        assertTrue(waitFor { texts(week(false)).containsAll(nicks + listOf("50", "40", "30", "20")) })
        assertTrue("Eve" !in texts(week(false)))
        assertTrue("null" !in shown())

        tapText(supporters, supporters.getString(com.elronor.wego_core.R.string.today))
        assertTrue(waitFor { shown().containsAll(nicks) && "null" !in shown() })

        // the Send side: this week, the one I gave to, and none of those who gave to me
        tapText(supporters, supporters.getString(com.elronor.wego_core.R.string.gift_send_text))
        assertTrue(waitFor { texts(week(true)).containsAll(listOf("Eve", "70")) })
        assertTrue((nicks + "Old").none { it in texts(week(true)) })
    }
}
