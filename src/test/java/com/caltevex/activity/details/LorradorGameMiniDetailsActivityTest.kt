/*
 * Follows one Dominoes game from the match to the exit. It starts an entertainment match from the
 * Dominoes card, fills the game with new users and opens the matched screen and then the game
 * screen, in the order they were started. It then checks the chat input, the faces dialog, and
 * where the picked face lands relative to the user's place reported by SUDGameDataManager. Last,
 * it leaves through back and the exit confirm and checks the backend's game afterwards.
 */
package com.caltevex.activity.details

import android.Manifest
import android.view.View
import android.widget.EditText
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.caltevex.GamesTab
import com.calvenor.android.BackendSession.Companion.lastToast
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.withText
import androidx.recyclerview.widget.RecyclerView
import com.elronor.wego_component.face.adapter.DynamicFacesAdapter
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_frame.RoomScreen
import org.robolectric.shadows.ShadowDialog
import com.caltevex.activity.dominoes.LorradorGameDominoesCreateActivity
import com.caltevex.activity.matched.LorradorMiniGameMatchedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LorradorGameMiniDetailsActivityTest {
    @get:Rule val session = BackendSession().forGames()

    /**
     * A four-player dominoes game matched from the hub loads in the game screen; its chat sends what is typed
     * to the players (an empty message is refused), a face picked from the faces' tabs is sent and shows over my place, and leaving the game escapes it.
     */
    @Test
    fun thePlayerChatsAndEscapesTheGame() {
        val me = session.login()
        shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val tab = GamesTab(session)
        // The hub's card at position 1 opens the Dominoes screen.
        val dominoes = tab.game<LorradorGameDominoesCreateActivity>(1)
        dominoes.findViewById<View>(R.id.lorrador_game_entertainment_background_image_view).performClick()
        shown(dominoes, R.id.lorrador_game_start_matching_confirm_text_view).performClick()
        // The match request reaches the backend asynchronously, so the state is polled until the
        // user is in a game.
        assertTrue(waitFor { session.server.state.games.values.any { me.uid in it.players } })
        val game = session.server.state.games.values.single { me.uid in it.players }
        tab.fill(game)
        // The matched screen is started first and must be taken by next before the game screen can
        // be.
        tab.next<LorradorMiniGameMatchedActivity>()
        val screen = tab.next<LorradorGameMiniDetailsActivity>()
        // A single child in the container is taken as the game's view having loaded.
        assertTrue(waitFor { screen.findViewById<android.view.ViewGroup>(R.id.lorrador_game_container_view).childCount == 1 })

        screen.findViewById<View>(R.id.roomSendMsgTextView).performClick()
        val input = screen.findViewById<EditText>(R.id.input_edit_text)
        assertTrue(input.isShown)
        // Spaces alone count as empty: sending them must give the please-input toast.
        input.setText("   ")
        screen.findViewById<View>(R.id.input_send_text_view).performClick()
        assertEquals(screen.getString(com.elronor.wego_core.R.string.please_input_content), lastToast())
        // The text is trimmed before sending: " good game " shows as "good game", and the input is
        // cleared after it is sent.
        input.setText(" good game ")
        screen.findViewById<View>(R.id.input_send_text_view).performClick()
        assertEquals("", input.text.toString())
        assertTrue(waitFor { "good game" in texts(screen.findViewById(R.id.lorrador_details_message_view)) })

        // the faces button opens the faces by group; one picked on the second tab is sent to the game (no failure shown)
        screen.findViewById<View>(R.id.icon_room_face).performClick()
        // The faces dialog is taken as the latest dialog Robolectric recorded.
        val faces = ShadowDialog.getLatestDialog()
        // The tab is found and tapped by its visible text.
        withText({ faces.window!!.decorView }, "Moods")!!.performClick()
        var grid: RecyclerView? = null
        // Polls for a shown grid whose adapter holds exactly one face, with id 2, and one child
        // view; that grid is kept for the steps below.
        assertTrue(waitFor { RoomScreen.find(faces.window!!.decorView) { it is RecyclerView && it.isShown && (it.adapter as? DynamicFacesAdapter)?.faces?.singleOrNull()?.id == 2 && it.childCount == 1 }
            .also { grid = it as RecyclerView? } != null })
        // the faces put in again over the ones shown still show once each
        (grid!!.adapter as DynamicFacesAdapter).let { it.resetFaceData(it.faces.toList()) }
        // After the same faces are put in again, the settled grid must still have one child at
        // adapter position 0, so nothing is shown twice.
        assertTrue(waitFor { !grid!!.isLayoutRequested && grid!!.childCount == 1 && grid!!.getChildViewHolder(grid!!.getChildAt(0)).bindingAdapterPosition == 0 })
        // The last toast is remembered so a failure toast from the tap would show up as a change.
        val before = lastToast()
        grid!!.getChildAt(0).performClick()
        // Lets one second pass, since the condition never holds.
        waitFor(1) { false }
        assertTrue(!faces.isShowing && lastToast() == before)
        // it shows over my place, where the game seated me, inside the game's view
        val faceView = screen.findViewById<android.view.ViewGroup>(R.id.lorrador_game_face_view)
        assertTrue(waitFor { faceView.childCount == 1 && (faceView.getChildAt(0) as android.widget.ImageView).drawable != null && faceView.getChildAt(0).width > 0 })
        // The face's place is derived from this seat: with x 300 and width 100, the face's left
        // must be 250, its bottom must equal y and its width must be 100.
        val place = SUDGameDataManager.requirePositionInfo(me.uid)!!
        val face = faceView.getChildAt(0)
        assertEquals(listOf(place.x.toInt() - place.width.toInt() / 2, place.y.toInt(), place.width.toInt()), listOf(face.left, face.bottom, face.width))
        val gameView = screen.findViewById<android.view.ViewGroup>(R.id.lorrador_game_container_view).getChildAt(0)
        // The face must also lie wholly inside the game view's bounds.
        assertTrue(face.isShown && face.left >= 0 && face.top >= 0 && face.right <= gameView.width && face.bottom <= gameView.height)

        // Back does not leave at once; it shows the exit confirm tapped next.
        screen.onBackPressedDispatcher.onBackPressed()
        shown(screen, R.id.lorrador_game_exit_confirm_text_view).performClick()
        assertTrue(waitFor { me.uid !in game.players })
        // After the user leaves, the game keeps state 1 with the three other players.
        assertEquals(listOf(1, 3), listOf(game.state, game.players.size))
    }
}
