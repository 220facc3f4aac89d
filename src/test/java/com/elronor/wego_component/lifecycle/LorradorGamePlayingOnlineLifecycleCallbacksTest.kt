package com.elronor.wego_component.lifecycle

import android.Manifest
import android.view.View
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.Game
import com.caltevex.GamesTab
import com.calvenor.android.BackendSession.Companion.lastToast
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import com.elronor.wego_component.dialogX.game.GamePlayingOnlineDialogFragment
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LorradorGamePlayingOnlineLifecycleCallbacksTest {
    @get:Rule val session = BackendSession().forGames()

    /**
     * With an unfinished game lobby, the home the app opens asks about it; its confirm rejoins
     * the lobby with fresh data from the backend. There the user gets ready: leaving while ready is
     * refused; once no longer ready, leaving abandons the game.
     */
    @Test
    fun thePromptRejoinsTheLobbyWhichTheUserThenLeaves() {
        val me = session.login()
        shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val friend = session.server.state.newUser()
        val game = Game(session.server.state.nextId(), 1003, friend.uid, 0, 2).apply { modeType = 2; players += friend.uid; players += me.uid }
        session.server.state.games[game.id] = game
        val tab = GamesTab(session)
        // The prompt appears only after a backend round trip following the home opening, hence the
        // longer wait.
        assertTrue(waitFor(30) { tab.home.supportFragmentManager.findFragmentByTag(GamePlayingOnlineDialogFragment.KEY_CLASS_NAME) != null })
        val prompt = tab.home.supportFragmentManager.findFragmentByTag(GamePlayingOnlineDialogFragment.KEY_CLASS_NAME) as GamePlayingOnlineDialogFragment
        game.ready += game.master
        prompt.requireView().findViewById<View>(R.id.lorrador_game_exit_confirm_text_view).also { assertTrue(it.isShown) }.performClick()
        val lobby = tab.next<LorradorGamePrepareActivity>()
        assertEquals(true, SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo?.users?.single { it.uid == game.master }?.isReady)

        val ready = shown(lobby, R.id.lorrador_create_start_text_view) as android.widget.TextView
        ready.performClick()
        // Both the server's ready set and the button label must change. This shows the click
        // reached the backend and its reply updated the view.
        assertTrue(waitFor { me.uid in game.ready && ready.text.toString() == lobby.getString(com.elronor.wego_core.R.string.lorrador_game_prepared) })
        lobby.onBackPressedDispatcher.onBackPressed()
        // The refusal toast alone is not enough, so the next line checks the user is still among
        // the game's players.
        assertEquals(lobby.getString(com.elronor.wego_core.R.string.lorrador_game_prepared_exit_tips), lastToast())
        assertTrue(me.uid in game.players)

        ready.performClick()
        assertTrue(waitFor { me.uid !in game.ready && ready.text.toString() == lobby.getString(com.elronor.wego_core.R.string.lorrador_game_prepare) })
        lobby.onBackPressedDispatcher.onBackPressed()
        // Leaving while not ready must both remove the user on the server and finish the lobby.
        assertTrue(waitFor { me.uid !in game.players && lobby.isFinishing })
    }
}
