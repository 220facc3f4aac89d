package com.elronor.wego_launch.activity

import android.content.Intent
import android.net.Uri
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.main.implicit.TargetType
import com.elronor.wego_frame.activity.RoomFrameActivity
import com.elronor.wego_framework.des.DESKit
import com.elronor.wego_main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A shared room link starts the app, which goes home and from there into the linked room. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:Rule val session = BackendSession()

    @Test
    fun roomLinkOpensHomeThenTheRoom() {
        session.login()
        val owner = session.server.state.newUser()
        session.server.state.roomOf(owner.uid).open = true
        val data = DESKit.ensImplicitData("""{"targetType":${TargetType.Live.value},"data":"{\"uid\":${owner.uid}}"}""")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("wego://live.app/implicit?url=$data"))
            .setClass(session.app, SplashActivity::class.java)

        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        val home = nextStarted(session.app)
        assertEquals(MainActivity::class.java.name, home?.component?.className)

        Robolectric.buildActivity(MainActivity::class.java, home).setup()
        // Screens started meanwhile (home again) are passed over until the room opens.
        assertTrue(waitFor { shadowOf(session.app).nextStartedActivity?.component?.className == RoomFrameActivity::class.java.name })
    }

    /** A share link that leaves the room type empty still starts the app and goes home. */
    @Test
    fun shareLinkWithAnEmptyRoomTypeGoesHome() {
        session.login()
        val owner = session.server.state.newUser()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("wego://live.app/share.html?uid=${owner.uid}&roomType="))
            .setClass(session.app, SplashActivity::class.java)

        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        assertEquals(MainActivity::class.java.name, nextStarted(session.app)?.component?.className)
    }
}
