package com.elronor.wego_user.activity.ranking

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.itemShowing
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.android.open
import com.calvenor.standin.backend.picture
import com.elronor.wego_main.activity.MainActivity
import com.elronor.wego_user.giftsFrom
import com.elronor.wego_user.open
import com.elronor.wego_user.tap
import com.elronor.wego_user.views
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home list's wealth card opens the global rankings: today's givers in order, the top three in the header, with what they gave; the rows and my own (unranked) bar show each one's avatar, my bar my ID. */
@RunWith(RobolectricTestRunner::class)
class RankingListActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun wealthCardOpensTodaysRanking() {
        val me = session.login()
        val nicks = listOf("Ava", "Ben", "Cal", "Dee")
        session.giftsFrom(me, nicks, listOf(400L, 300L, 200L, 100L))
        session.server.state.users.values.forEach { it.avatar = session.server.picture("avatar", it.uid) }
        val home = session.open(MainActivity::class.java)
        tap(home, R.id.rank_top_card_layout)
        val ranking = open(session.app)
        val shown = { texts(ranking.window.decorView).filter { it in nicks } }
        // the header stands the top three as a podium (second, first, third); the rest follow in order below it
        assertTrue(waitFor { shown().take(3) == listOf("Ben", "Ava", "Cal") })
        val dee = itemShowing(views(ranking, R.id.rv_base_list).first() as RecyclerView, "Dee")!!
        val avatarOf = { nick: String -> session.server.state.users.values.first { it.nick == nick }.avatar }
        assertTrue(waitFor { pictureShown(dee.findViewById(R.id.avatar_image_view)) == avatarOf("Dee") })
        val bar = views(ranking, R.id.user_rank_details_view).first()
        assertTrue(waitFor { pictureShown(bar.findViewById(R.id.avatar_image_view)) == me.avatar && texts(bar).any { it.endsWith(":${me.erbanNo}") } })
    }
}
