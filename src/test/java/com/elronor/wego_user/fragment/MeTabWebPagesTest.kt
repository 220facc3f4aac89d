package com.elronor.wego_user.fragment

import android.content.Intent
import android.view.View
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_main.activity.MainActivity
import com.elronor.wego_web.activity.CommonWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 81: the Me tab opens the relationship and VIP centre pages in the app's web view. */
@RunWith(RobolectricTestRunner::class)
class MeTabWebPagesTest {

    private lateinit var session: BackendSession

    @Before
    fun setUp() {
        session = BackendSession()
        session.login()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun relationshipAndVipPagesOpen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(session.app, MainActivity::class.java).putExtra("showPosition", 3)).setup().get()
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
