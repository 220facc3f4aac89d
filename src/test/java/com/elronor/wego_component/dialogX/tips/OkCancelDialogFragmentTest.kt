/*
 * Shows the leave-room prompt in a Robolectric activity with a delegate that records each
 * callback's name, then clicks the confirm view. The list must end as exactly one "confirm" and
 * the fragment must no longer be added. So confirm both notifies and dismisses, and cancel is not
 * called.
 */
package com.elronor.wego_component.dialogX.tips

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elronor.wego_component.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The games ask before leaving with this prompt: it shows its text, reports confirm and closes. */
@RunWith(RobolectricTestRunner::class)
class OkCancelDialogFragmentTest {

    @Test
    fun showsItsContentAndReportsConfirmThenCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val dialog = OkCancelDialogFragment.newInstance(OkCancelDialogFragmentConfig("Leave the room?"))
        // The delegate is set before show so the later click has a receiver. Because each callback
        // appends its name, both the order and the count are checked.
        dialog.delegate = object : OkCancelDialogFragmentDelegate {
            override fun okCancelDialogFragmentOnConfirm() { calls.add("confirm") }
            override fun okCancelDialogFragmentOnCancel() { calls.add("cancel") }
        }
        dialog.show(activity.supportFragmentManager, "ok_cancel")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.dialog!!.isShowing)
        val view = dialog.requireView()
        assertEquals("Leave the room?", view.findViewById<TextView>(R.id.content_text_view).text.toString())

        view.findViewById<TextView>(R.id.confirm_text_view).performClick()
        // Idles again so the dismiss transaction commits before isAdded is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("confirm"), calls)
        assertFalse(dialog.isAdded)
    }
}
