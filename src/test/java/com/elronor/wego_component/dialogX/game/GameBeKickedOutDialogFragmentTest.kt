package com.elronor.wego_component.dialogX.game

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameBeKickedOutDialogFragmentTest {

    @Test
    fun showsWhoKickedOnceAndConfirmCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        val dialog = GameBeKickedOutDialogFragment.newInstance("Ann")
        dialog.show(manager, GameBeKickedOutDialogFragment.KEY_CLASS_NAME)
        shadowOf(Looper.getMainLooper()).idle()
        // A second show while it is up adds no second copy.
        dialog.show(manager, GameBeKickedOutDialogFragment.KEY_CLASS_NAME)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, manager.fragments.count { it is GameBeKickedOutDialogFragment })
        assertTrue(dialog.dialog!!.isShowing)
        val binding = dialog.requireView()
        val content = binding.findViewById<android.widget.TextView>(com.elronor.wego_component.R.id.lorrador_game_exit_content_text_view)
        assertEquals("Ann removed you from the game", content.text.toString())

        binding.findViewById<android.view.View>(com.elronor.wego_component.R.id.lorrador_game_exit_confirm_text_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
