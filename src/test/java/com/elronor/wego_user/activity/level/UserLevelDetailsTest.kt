/*
 * Logs in a user with set experience and charm, opens the level screen from the Me tab, and reads
 * level texts out of the wealth and charm fragments held by the activity's fragment manager. The
 * wealth page is checked first, after polling until its data shows. A tap on the charm tab's label
 * then switches pages, and the test waits for the charm fragment's level.
 */
package com.elronor.wego_user.activity.level

import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_user.fragment.level.CharmUserLevelDetailsFragment
import com.elronor.wego_user.fragment.level.WealthUserLevelDetailsFragment
import com.elronor.wego_user.tapOpens
import com.elronor.wego_user.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Me tab's level centre: the wealth page shows my level, the next one and what is left to reach it; the charm tab shows my charm level. */
@RunWith(RobolectricTestRunner::class)
class UserLevelDetailsTest {
    /**
     * The session rule supplies the login, the Me tab and the polling helper used below.
     */
    @get:Rule val session = BackendSession()

    @Test
    fun wealthAndCharmPagesShowLevelProgress() {
        session.login { experience = 2_600; charm = 1_100 } // wealth level 5 (6 needs 3,600), charm level 3
        val levels = tapOpens(session.meTab(), R.id.levelLinearLayout) as UserLevelDetailsActivity
        // Finds the first attached fragment of the given class and returns its view, or null while
        // that page does not exist yet, so the text lookups tolerate pages still loading.
        val page = { type: Class<*> -> levels.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view }
        val text = { type: Class<*>, id: Int -> page(type)?.findViewById<TextView>(id)?.text?.toString() }
        // Polling on the first text gives the data time to arrive before the direct reads that
        // follow.
        assertTrue(waitFor { text(WealthUserLevelDetailsFragment::class.java, R.id.tv_level_from) == "Lv.5" })
        assertEquals("Lv.6", text(WealthUserLevelDetailsFragment::class.java, R.id.tv_level_to))
        // The 3,600 needed for level 6 minus the 2,600 experience gives the 1000 in the tip.
        assertEquals("1000 more to reach Lv.6", text(WealthUserLevelDetailsFragment::class.java, R.id.tv_upgrade_remaining_tip))

        // The label comes from the core module's string resource, so the tap matches the text
        // shown in any locale.
        tapText(levels, levels.getString(com.elronor.wego_core.R.string.user_level_charm))
        assertTrue(waitFor { text(CharmUserLevelDetailsFragment::class.java, R.id.tv_level_from) == "Lv.3" })
    }
}
