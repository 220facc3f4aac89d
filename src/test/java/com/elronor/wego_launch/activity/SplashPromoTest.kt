/*
 * Seeds the session's server with a splash promo, waits for the cached init data to hold it, then
 * builds SplashActivity and MainActivity in turn. The promo's picture must show on the splash, a
 * tap must start home, and home must then start the screen the promo's link names.
 */
package com.elronor.wego_launch.activity

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.standin.backend.picture
import com.calvenor.standin.backend.obj
import com.elronor.wego_component.init.InitModel
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_main.activity.MainActivity
import com.elronor.wego_user.activity.visitors.VisitorsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The splash shows the promo's picture, served here; a tap on it opens home with the promo's link, and home opens the linked page. */
@RunWith(RobolectricTestRunner::class)
class SplashPromoTest {
    @get:Rule val session = BackendSession()

    @Test
    fun promoTapOpensHomeThenTheLinkedPage() {
        val pict = session.server.picture("promo", 1)
        session.server.state.splashPromos += obj("id" to 7, "language" to 0, "pict" to pict,
            "link" to "/user/activity/visitors", "type" to 1)
        // The wait below holds until the cached init info carries the promo's link at index 0,
        // before any splash is built.
        InitModel.get().initSplashAndFace()
        assertTrue(waitFor { DemoCache.readInitInfo()?.getSplashVo(0)?.link == "/user/activity/visitors" })
        session.login()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The tap waits for userInfoReady and a click listener on the splash view, so performClick
        // reaches a handler.
        assertTrue(waitFor { splash.userInfoReady && splash.ui.splashView.hasOnClickListeners() })
        assertTrue(waitFor { pictureShown(splash.ui.ivActivity) == pict })
        splash.ui.splashView.performClick()
        val home = nextStarted(session.app)
        assertEquals(MainActivity::class.java.name, home?.component?.className)

        // Home is built from the intent the splash started, so any link that intent carries
        // reaches MainActivity.
        Robolectric.buildActivity(MainActivity::class.java, home).setup()
        assertEquals(VisitorsListActivity::class.java.name, nextStarted(session.app)?.component?.className)
    }
}
