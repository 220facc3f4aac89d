package com.elronor.wego_component.widget.vip

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A VIP's name in room chat and on the player card is painted with the VIP gradient; others keep the plain colour. */
@RunWith(RobolectricTestRunner::class)
class VipExclusiveTextViewTest {

    @Test
    fun vipLevelsPaintTheNameWithAGradientAndOtherLevelsRestoreThePlainColour() {
        val view = VipExclusiveTextView(RuntimeEnvironment.getApplication())
        val plain = 0xFF123456.toInt()
        view.setTextColor(plain)

        view.bindUserName(3, "Ann")
        assertNotNull(view.paint.shader)
        assertEquals(0xFF000000.toInt(), view.currentTextColor)
        assertEquals("Ann", view.text.toString())

        view.bindUserName(null, null)
        assertNull(view.paint.shader)
        assertEquals(plain, view.currentTextColor)
        assertEquals("", view.text.toString())
    }
}
