package com.elronor.wego_user.activity.level

import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 74: the level centre's wealth page shows my level, the next one and what is left to reach it. */
@RunWith(RobolectricTestRunner::class)
class UserLevelDetailsTest {
    @get:Rule val session = BackendSession()

    @Test
    fun wealthPageShowsLevelProgress() {
        session.login { experience = 2_600 } // level 5; level 6 needs 3,600
        val activity = Robolectric.buildActivity(UserLevelDetailsActivity::class.java).setup().visible().get()
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.tv_level_from)?.text?.toString() == "Lv.5" })
        assertEquals("Lv.6", activity.findViewById<TextView>(R.id.tv_level_to).text.toString())
        assertEquals("1000 more to reach Lv.6", activity.findViewById<TextView>(R.id.tv_upgrade_remaining_tip).text.toString())
    }
}
