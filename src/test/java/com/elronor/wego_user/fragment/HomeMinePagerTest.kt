package com.elronor.wego_user.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_main.activity.MainActivity
import com.elronor.wego_user.activity.agency.UserAgencyListActivity
import com.elronor.wego_web.activity.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Me tab, home's fourth page. */
@RunWith(RobolectricTestRunner::class)
class HomeMinePagerTest {
    @get:Rule val session = BackendSession()

    private fun meTab() = Robolectric.buildActivity(MainActivity::class.java, Intent(session.app, MainActivity::class.java).putExtra("showPosition", 3)).setup().get()

    /** Job 67: the Me tab shows my profile from the backend, and its agency row opens the agency list while I have none. */
    @Test
    fun meTabShowsMyProfile() {
        val me = session.login()
        val friend = session.server.state.newUser()
        me.following += friend.uid
        val activity = meTab()
        val text = { id: Int -> activity.findViewById<TextView>(id)?.text?.toString() }
        assertTrue(waitFor { text(R.id.tvNickname) == me.nick })
        assertEquals("1", text(R.id.tv_following_count))
        assertEquals("0", text(R.id.tv_followed_count))

        while (shadowOf(session.app).nextStartedActivity != null) Unit
        activity.findViewById<View>(R.id.userAgencyTextView).performClick()
        assertEquals(UserAgencyListActivity::class.java.name, nextStarted(session.app)?.component?.className)
    }

    /** Job 81: the Me tab opens the relationship and VIP centre pages in the app's web view. */
    @Test
    fun relationshipAndVipPagesOpen() {
        session.login()
        val activity = meTab()
        assertTrue(waitFor { activity.findViewById<View>(R.id.myRelationShipTextView) != null })
        while (shadowOf(session.app).nextStartedActivity != null) Unit
        activity.findViewById<View>(R.id.myRelationShipTextView).performClick()
        val relation = nextStarted(session.app)
        assertEquals(CommonWebViewActivity::class.java.name, relation?.component?.className)
        assertEquals(BaseUrl.getRelationDetails(), relation?.getStringExtra("webUrl"))
        activity.findViewById<View>(R.id.tv_vip_become).performClick()
        assertEquals(BaseUrl.getUserVipCenter(VipLevel.VipWebAuto), nextStarted(session.app)?.getStringExtra("webUrl"))
    }
}
