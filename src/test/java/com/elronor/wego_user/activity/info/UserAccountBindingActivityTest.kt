package com.elronor.wego_user.activity.info

import com.alibaba.android.arouter.launcher.ARouter
import com.calvenor.android.BackendSession
import com.calvenor.android.R
import com.elronor.wego_user.open
import com.qualerix.androidx.widget.AppToolBar
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account binding screen (its route, which no screen of the app opens) shows its toolbar, whose back button closes it. */
@RunWith(RobolectricTestRunner::class)
class UserAccountBindingActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun toolbarBackClosesTheScreen() {
        session.login()
        ARouter.getInstance().build("/user/activity/account/binding").navigation()
        val screen = open(session.app)
        assertTrue(screen is UserAccountBindingActivity)
        screen.findViewById<AppToolBar>(R.id.toolbar).ivLeft.performClick()
        assertTrue(screen.isFinishing)
    }
}
