package com.elronor.wego_user.activity.agency

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.R
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ConcurrentHashMap

/** Job 77: an agency picked from the list opens its details, and joining it (confirmed) makes me a member. */
@RunWith(RobolectricTestRunner::class)
class UserAgencyJoinTest {
    @get:Rule val session = BackendSession()

    @Test
    fun pickedAgencyIsJoined() {
        val me = session.login()
        val president = session.server.state.newUser()
        session.server.state.guildMembers[president.uid] = ConcurrentHashMap.newKeySet<Long>().apply { add(president.uid) }
        val list = Robolectric.buildActivity(UserAgencyListActivity::class.java).setup().visible().get()
        val rows = list.findViewById<RecyclerView>(R.id.user_agency_list_recycler_view)
        assertTrue(waitFor { rows.findViewHolderForAdapterPosition(0) != null })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val details = Robolectric.buildActivity(UserAgencyDetailsActivity::class.java, nextStarted(session.app)).setup().get()
        val join = details.findViewById<View>(R.id.user_agency_details_join_text_view)
        assertTrue(waitFor { join.isEnabled && join.visibility == View.VISIBLE })
        join.performClick()
        var confirm: View? = null
        assertTrue(waitFor { details.window.decorView.findViewById<View>(R.id.confirm_text_view)?.also { confirm = it } != null })
        confirm!!.performClick()
        assertTrue(waitFor { me.guildId == president.uid })
        assertEquals(setOf(president.uid, me.uid), session.server.state.guildMembers[president.uid])
    }
}
