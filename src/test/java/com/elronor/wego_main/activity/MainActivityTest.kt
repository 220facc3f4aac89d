package com.elronor.wego_main.activity

import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.main.scheme.SchemePreloadModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val session = BackendSession()

    private fun startHome(): MainActivity {
        val intent = Intent(session.app, MainActivity::class.java).putExtra("schemePreloadModel", SchemePreloadModel.init())
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Job 17: home opens on the live tab and reports the user online; a tab tap shows the Me tab. */
    @Test
    fun homeShowsTheLiveTabThenTheMeTab() {
        val me = session.login()
        val home = startHome()
        assertTrue(waitFor { me.online })
        val manager = home.supportFragmentManager
        assertTrue(manager.findFragmentByTag("/home/fragment/live/pager")?.isVisible == true)

        (home.findViewById<ViewGroup>(R.id.main_tab_view)).getChildAt(3).performClick()
        assertTrue(waitFor { manager.findFragmentByTag("/user/fragment/main")?.isVisible == true })
        assertTrue(manager.findFragmentByTag("/home/fragment/live/pager")?.isHidden == true)
    }

    /** Job 22: home shows the daily sign-in dialog; signing in there pays the day's prize. */
    @Test
    fun signInDialogPaysTheDaysPrize() {
        val me = session.login()
        val home = startHome()
        var dialog: DialogFragment? = null
        assertTrue(waitFor { (home.supportFragmentManager.findFragmentByTag("SignInDialogFragment") as DialogFragment?).also { dialog = it }?.view != null })
        dialog!!.requireView().findViewById<android.view.View>(R.id.tv_sing_in).performClick()
        assertTrue(waitFor { me.signDays.size == 1 })
        assertEquals(10L, me.gold)
    }
}
