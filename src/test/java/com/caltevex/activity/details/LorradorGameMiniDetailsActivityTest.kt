package com.caltevex.activity.details

import android.Manifest
import android.view.View
import android.widget.EditText
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.caltevex.GamesTab
import com.caltevex.GamesTab.Companion.dialogView
import com.caltevex.GamesTab.Companion.lastToast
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
     * Job 51: a four-player dominoes game matched from the hub loads in the game screen; its chat sends what is typed
     * to the players (an empty message is refused), and leaving the game escapes it.
     */
    @Test
    fun thePlayerChatsAndEscapesTheGame() {
        val me = session.login()
        shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val tab = GamesTab(session)
        val dominoes = tab.game<LorradorGameDominoesCreateActivity>(1)
        dominoes.findViewById<View>(R.id.lorrador_game_entertainment_background_image_view).performClick()
        dominoes.dialogView<View>(R.id.lorrador_game_start_matching_confirm_text_view).performClick()
        assertTrue(waitFor { session.server.state.games.values.any { me.uid in it.players } })
        val game = session.server.state.games.values.single { me.uid in it.players }
        tab.fill(game)
        tab.next<LorradorMiniGameMatchedActivity>()
        val screen = tab.next<LorradorGameMiniDetailsActivity>()
        assertTrue(waitFor { screen.findViewById<android.view.ViewGroup>(R.id.lorrador_game_container_view).childCount == 1 })

        screen.findViewById<View>(R.id.roomSendMsgTextView).performClick()
        val input = screen.findViewById<EditText>(R.id.input_edit_text)
        assertTrue(input.isShown)
        input.setText("   ")
        screen.findViewById<View>(R.id.input_send_text_view).performClick()
        assertEquals(screen.getString(com.elronor.wego_core.R.string.please_input_content), lastToast())
        input.setText(" good game ")
        screen.findViewById<View>(R.id.input_send_text_view).performClick()
        assertEquals("", input.text.toString())
        assertTrue(waitFor { "good game" in texts(screen.findViewById(R.id.lorrador_details_message_view)) })

        screen.onBackPressedDispatcher.onBackPressed()
        screen.dialogView<View>(R.id.lorrador_game_exit_confirm_text_view).performClick()
        assertTrue(waitFor { me.uid !in game.players })
        assertEquals(listOf(1, 3), listOf(game.state, game.players.size))
    }
}
