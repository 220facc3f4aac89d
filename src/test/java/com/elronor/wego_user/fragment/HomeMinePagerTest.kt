package com.elronor.wego_user.fragment

import android.view.View
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_user.activity.agency.UserAgencyListActivity
import com.elronor.wego_user.activity.info.UserInfoActivity
import com.elronor.wego_web.activity.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Me tab, home's fourth page, tapped on the home screen the app opened after login. */
@RunWith(RobolectricTestRunner::class)
class HomeMinePagerTest {
    @get:Rule val session = BackendSession()

    /** The Me tab shows my profile from the backend; its avatar opens my profile, its agency row the agency list while I have none. */
    @Test
    fun meTabShowsMyProfile() {
        // following someone from before this sign-in: the Me tab shows the backend's count, not the stored copy's (kept without counts)
        val me = session.login { following += session.server.state.newUser().uid }
        val home = session.meTab()
        val text = { id: Int -> home.findViewById<TextView>(id)?.text?.toString() }
        assertTrue(waitFor { text(R.id.tvNickname) == me.nick && text(R.id.tv_following_count) == "1" })
        assertEquals("0", text(R.id.tv_followed_count))

        home.findViewById<View>(R.id.avatar_image_view).performClick()
        val profile = nextStarted(session.app)
        assertEquals(UserInfoActivity::class.java.name, profile?.component?.className)
        assertEquals(me.uid.toString(), profile?.getStringExtra("userId"))
        home.findViewById<View>(R.id.userAgencyTextView).performClick()
        assertEquals(UserAgencyListActivity::class.java.name, nextStarted(session.app)?.component?.className)
    }

    /** The Me tab opens the relationship and VIP centre pages in the app's web view. */
    @Test
    fun relationshipAndVipPagesOpen() {
        session.login()
        val home = session.meTab()
        home.findViewById<View>(R.id.myRelationShipTextView).performClick()
        val relation = nextStarted(session.app)
        assertEquals(CommonWebViewActivity::class.java.name, relation?.component?.className)
        assertEquals(BaseUrl.getRelationDetails(), relation?.getStringExtra("webUrl"))
        home.findViewById<View>(R.id.tv_vip_become).performClick()
        assertEquals(BaseUrl.getUserVipCenter(VipLevel.VipWebAuto), nextStarted(session.app)?.getStringExtra("webUrl"))
    }
}
