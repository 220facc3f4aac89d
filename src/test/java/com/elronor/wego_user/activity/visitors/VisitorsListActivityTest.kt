/*
 * Seeds four visitors with known avatars and visit times, opens the visitors screen from the Me
 * tab, then checks the total, the order of the nicknames and each row's avatar. Nicknames are the
 * key throughout: rows are picked, and matched to their expected avatar, by the nickname they
 * contain.
 */
package com.elronor.wego_user.activity.visitors

import android.view.ViewGroup
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.picture
import com.elronor.wego_user.shown
import com.elronor.wego_user.tapOpens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Me tab's visitors count opens who visited me, newest first, each with their avatar, with the totals; without VIP only the newest three show. */
@RunWith(RobolectricTestRunner::class)
class VisitorsListActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun visitorsNewestFirstThreeWithoutVip() {
        val me = session.login()
        val now = System.currentTimeMillis()
        val nicks = listOf("Ava", "Ben", "Cal", "Dee")
        // Visitor i is stamped (4 - i) minutes before now, so Ava is 4 minutes old and Dee 1
        // minute old; avatar i belongs to the nickname at index i.
        nicks.forEachIndexed { i, nick -> me.visitors += session.server.state.newUser().apply { this.nick = nick; avatar = session.server.picture("avatar", i) }.uid to now - (4 - i) * 60_000L }
        val visitors = tapOpens(session.meTab(), R.id.tvVisitorsCount)
        // The total counts all four visitors even though fewer rows are listed.
        assertTrue(waitFor { visitors.findViewById<TextView>(R.id.tv_total_visitors_count)?.text?.toString() == "4" })
        val shown = { texts(shown(visitors, R.id.rv_base_list)).filter { it in nicks } }
        assertTrue(waitFor { shown().isNotEmpty() })
        // Newest first puts Dee at the top; with only three shown, Ava, the oldest, is left out.
        assertEquals(listOf("Dee", "Cal", "Ben"), shown())
        val list = shown(visitors, R.id.rv_base_list) as ViewGroup
        // Keeps only the list's direct children that show a seeded nickname.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { row -> texts(row).any { it in nicks } }
        // Each row's expected avatar comes from the index of the nickname it shows, the same index
        // used when seeding.
        assertTrue(waitFor { rows.all { row -> pictureShown(row.findViewById(R.id.avatar_image_view)) == session.server.picture("avatar", nicks.indexOf(texts(row).first { it in nicks })) } })
    }
}
