/*
 * Builds three activities directly with Robolectric, with no session rule or login. It checks that
 * each starts, and that the tool bar's left icon finishes the crystal rules and template screens.
 */
package com.elronor.wego_setting.activity.func

import com.calvenor.android.R
import com.elronor.wego_setting.template.TemplateActivity
import com.qualerix.androidx.widget.AppToolBar
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The placeholder screens (VIP centre, crystal rules, template) open, and the back button closes them. */
@RunWith(RobolectricTestRunner::class)
class PlaceholderScreensTest {

    @Test
    fun placeholderScreensOpenAndGoBack() {
        // The VIP screen is only checked to be running and to contain its list. Its back button is
        // not tapped.
        val vip = Robolectric.buildActivity(VipCenterDetailsActivity::class.java).setup().get()
        assertFalse(vip.isFinishing)
        assertNotNull(vip.findViewById<android.view.View>(R.id.rv_base_list))

        val rules = Robolectric.buildActivity(TaskCenterCrystalRulesActivity::class.java).setup().get()
        rules.findViewById<AppToolBar>(R.id.toolbar).ivLeft.performClick()
        assertTrue(rules.isFinishing)

        val template = Robolectric.buildActivity(TemplateActivity::class.java).setup().get()
        // The template screen's tool bar is reached through its binding rather than through
        // findViewById.
        template.binding.toolbar.ivLeft.performClick()
        assertTrue(template.isFinishing)
    }
}
