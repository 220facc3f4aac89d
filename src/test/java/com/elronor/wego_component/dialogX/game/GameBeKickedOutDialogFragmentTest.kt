/*
 * Runs the removed-from-the-game dialog in a Robolectric-built AppCompatActivity. After each show,
 * the test idles the main looper so the fragment transaction commits before anything is read. The
 * first test shows the same instance twice under one tag and expects one fragment whose text names
 * who removed the player. The second test shows the dialog while the activity is stopped and
 * expects it to be showing after the activity resumes.
 */
package com.elronor.wego_component.dialogX.game

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.calvenor.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The removed-from-the-game notice names who removed the player and shows once. */
@RunWith(RobolectricTestRunner::class)
class GameBeKickedOutDialogFragmentTest {

    @Test
    fun tellsWhoRemovedThePlayerAndShowsOnlyOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = GameBeKickedOutDialogFragment.newInstance("Ann")
        dialog.show(activity.supportFragmentManager, GameBeKickedOutDialogFragment.KEY_CLASS_NAME)
        // The show commits asynchronously. Without idling, the second show and the assertions
        // would find no fragment yet.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.show(activity.supportFragmentManager, GameBeKickedOutDialogFragment.KEY_CLASS_NAME)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(1, activity.supportFragmentManager.fragments.size)
        assertEquals("Ann removed you from the game",
            dialog.requireView().findViewById<AppCompatTextView>(R.id.lorrador_game_exit_content_text_view).text.toString())
    }

    @Test
    fun noticeArrivingInTheBackgroundShowsOnReturn() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Pausing and then stopping puts the show below in the background case that the test name
        // describes.
        screen.pause().stop()
        val dialog = GameBeKickedOutDialogFragment.newInstance("Ann")
        dialog.show(screen.get().supportFragmentManager, GameBeKickedOutDialogFragment.KEY_CLASS_NAME)
        screen.start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.dialog!!.isShowing)
    }
}
