/*
 * Puts Ava and Ben on my blacklist and opens the blocked-users screen through its route. It checks
 * that the list shows both names, then removes Ben and checks both the backend blacklist and the
 * list.
 */
package com.elronor.wego_user.activity.block

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_user.open
import com.elronor.wego_user.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The blocked-users screen (its route, which no screen of the app opens) lists the backend's
 * blacklist, and a row's remove button unblocks that user.
 */
@RunWith(RobolectricTestRunner::class)
class UserBlockListActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun blockedUsersAreListedThenOneIsUnblocked() {
        val me = session.login()
        val blocked = listOf("Ava", "Ben").map { nick -> session.server.state.newUser().apply { this.nick = nick }.also { me.blacklist += it.uid } }
        ARouter.getInstance().build("/user/activity/blocked/list").navigation()
        val screen = open(session.app)
        // The lambda looks the newest shown list up again on every check, instead of holding one
        // view.
        val list = { shown(screen, R.id.rv_base_list) as RecyclerView }
        assertTrue(waitFor { texts(list()).containsAll(listOf("Ava", "Ben")) })

        // The row is found by its text, not its position. Only attached children are searched, so
        // Ben's row must already be laid out.
        val row = (0 until list().childCount).map { list().getChildAt(it) }.first { "Ben" in texts(it) }
        row.findViewById<View>(R.id.block_remove_text_view).performClick()
        // toList also compares order, so the blacklist must end as exactly Ava's uid.
        assertTrue(waitFor { me.blacklist.toList() == listOf(blocked[0].uid) })
        assertTrue(waitFor { "Ben" !in texts(list()) })
        // Ava's row must survive Ben's removal.
        assertEquals(true, "Ava" in texts(list()))
    }
}
