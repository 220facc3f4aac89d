/*
 * Runs the Me tab's agency flow against the in-memory backend. Two users, Ana and Bo, are each
 * seeded as the only member of an agency keyed by their own uid. The list screen's create button
 * must start the create-agency web page. Its first row then opens a details screen that copies a
 * share link and joins after a confirmation. The second row's agency must then refuse me with a
 * toast. The same list instance stays open throughout, so both rows are tapped on it.
 */
package com.elronor.wego_user.activity.agency

import android.content.ClipboardManager
import android.content.Context
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_user.open
import com.elronor.wego_user.tap
import com.elronor.wego_user.tapOpens
import com.elronor.wego_user.tapRow
import com.calvenor.android.BackendSession.Companion.lastToast
import com.qualerix.androidx.widget.AppToolBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ConcurrentHashMap

/** The Me tab's agency row lists agencies and offers to create one; picked, one's details share its link and joining it (confirmed) makes me a member; a second agency then refuses me. */
@RunWith(RobolectricTestRunner::class)
class UserAgencyJoinTest {
    @get:Rule val session = BackendSession()

    @Test
    fun pickedAgencyIsSharedAndJoined() {
        val me = session.login()
        // guildMembers maps each president's uid to a concurrent set holding just that president,
        // so a successful join later shows up as a set of two.
        val presidents = listOf("Ana", "Bo").map { nick ->
            session.server.state.newUser().apply { this.nick = nick }.also { session.server.state.guildMembers[it.uid] = ConcurrentHashMap.newKeySet<Long>().apply { add(it.uid) } }
        }
        val list = tapOpens(session.meTab(), R.id.userAgencyTextView)
        // the tool bar's create button, shown, opens the page that creates an agency
        val create = list.findViewById<AppToolBar>(R.id.toolbar).tvRight
        assertTrue(create.isShown)
        create.performClick()
        // The create page is only checked through the intent the tap queued (its webUrl extra),
        // not opened as a screen.
        assertEquals(BaseUrl.USER_AGENT_CREATE, nextStarted(session.app)?.getStringExtra("webUrl"))
        tapRow(list, R.id.user_agency_list_recycler_view, 0)
        val details = open(session.app) as UserAgencyDetailsActivity
        // The agency id is turned into a Long to match the uids; first throws if the details show
        // an agency that neither seeded president owns.
        val joined = presidents.first { it.uid == details._agency.guildId.toLong() }

        // The right toolbar icon must reveal the copy-link entry, which tap waits for; the
        // clipboard is then polled until its first item has text.
        details.findViewById<AppToolBar>(R.id.toolbar).ivRight.performClick()
        tap(details, R.id.user_third_share_copy_link_text_view)
        val clipboard = session.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(waitFor { clipboard.primaryClip?.getItemAt(0)?.text?.isNotEmpty() == true })

        tap(details, R.id.user_agency_details_join_text_view)
        // tap picks the newest shown confirm view, which is the one that appears after the join
        // tap.
        tap(details, R.id.confirm_text_view)
        assertTrue(waitFor { me.guildId == joined.uid })
        // Membership must equal exactly the president and me, so a missed add or any extra member
        // fails here.
        assertEquals(setOf(joined.uid, me.uid), session.server.state.guildMembers[joined.uid])

        // Row 1 holds the other seeded agency, since row 0 was the one just joined.
        tapRow(list, R.id.user_agency_list_recycler_view, 1)
        val other = open(session.app)
        tap(other, R.id.user_agency_details_join_text_view)
        tap(other, R.id.confirm_text_view)
        assertTrue(waitFor { "already in an agency" in lastToast() })
        // After the refusal my agency must still be the first one.
        assertEquals(joined.uid, me.guildId)
    }
}
