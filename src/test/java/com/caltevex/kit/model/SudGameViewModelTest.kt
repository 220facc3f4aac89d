package com.caltevex.kit.model

import androidx.appcompat.app.AppCompatActivity
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The game screen's model gets a login code from the backend, loads the room's game (Sud stand-in) and shows its view. */
@RunWith(RobolectricTestRunner::class)
class SudGameViewModelTest {
    @get:Rule val session = BackendSession()

    @Test
    fun switchGameLoadsTheRoomsGameView() {
        session.login()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val model = SudGameViewModel()
        model.switchGame(1001L, activity, "room-7")

        assertTrue(waitFor { model.viewLiveData.value != null })
        assertNotNull(model.gameView)
        assertEquals("room-7", model.gameRoomId)
        // Leaving the screen drops the game and its view.
        model.onDestroy()
        assertEquals(null, model.viewLiveData.value)
    }
}
