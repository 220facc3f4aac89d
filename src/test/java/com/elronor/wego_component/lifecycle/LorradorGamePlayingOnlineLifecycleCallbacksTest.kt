package com.elronor.wego_component.lifecycle

import android.view.View
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.Game
import com.calvenor.standin.backend.User
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import com.elronor.wego_component.dialogX.game.GamePlayingOnlineDialogFragment
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LorradorGamePlayingOnlineLifecycleCallbacksTest {
    @get:Rule val session = BackendSession().forGames()
    private lateinit var me: User
    private lateinit var game: Game

    @Before
    fun setUp() {
        me = session.login()
        val friend = session.server.state.newUser()
        game = Game(session.server.state.nextId(), 1003, friend.uid, 0, 2).apply { modeType = 2; players += friend.uid; players += me.uid }
        session.server.state.games[game.id] = game
    }

    /** Job 55: back home with an unfinished game lobby, the prompt asks; its cancel abandons the game: the player leaves it and its data is dropped. */
    @Test
    fun cancelLeavesTheGame() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor(30) { home.supportFragmentManager.findFragmentByTag(GamePlayingOnlineDialogFragment.KEY_CLASS_NAME) != null })
        val prompt = home.supportFragmentManager.findFragmentByTag(GamePlayingOnlineDialogFragment.KEY_CLASS_NAME) as GamePlayingOnlineDialogFragment
        prompt.requireView().findViewById<View>(R.id.lorrador_game_exit_cancel_text_view).performClick()
        assertTrue(waitFor { me.uid !in game.players && SUDGameDataManager.getSUDGameData() == null })
    }

    /** Job 55: the prompt's confirm rejoins the lobby: its data comes back fresh from the backend and the lobby opens. */
    @Test
    fun confirmRejoinsTheLobby() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor(30) { home.supportFragmentManager.findFragmentByTag(GamePlayingOnlineDialogFragment.KEY_CLASS_NAME) != null })
        val prompt = home.supportFragmentManager.findFragmentByTag(GamePlayingOnlineDialogFragment.KEY_CLASS_NAME) as GamePlayingOnlineDialogFragment
        game.ready += game.master
        prompt.requireView().findViewById<View>(R.id.lorrador_game_exit_confirm_text_view).performClick()
        // Home asks for its permissions first: the lobby is the next screen after that.
        assertTrue(waitFor { shadowOf(session.app).nextStartedActivity?.component?.className == LorradorGamePrepareActivity::class.java.name })
        assertEquals(true, SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo?.users?.single { it.uid == game.master }?.isReady)
    }
}
