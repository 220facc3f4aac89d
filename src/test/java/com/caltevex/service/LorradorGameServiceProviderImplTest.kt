package com.caltevex.service

import com.alibaba.android.arouter.launcher.ARouter
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.caltevex.GamesTab
import com.elronor.wego_component.service.lorrador.LorradorGameServiceProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LorradorGameServiceProviderImplTest {
    @get:Rule val session = BackendSession().forGames()

    /** The provider other parts ask says whether the user is in a game lobby: not on the Games tab, yes in a private room's lobby, no once the master has left it. */
    @Test
    fun answersWhetherTheUserIsInALobby() {
        val me = session.login()
        val provider = ARouter.getInstance().navigation(LorradorGameServiceProvider::class.java)
        val tab = GamesTab(session)
        assertFalse(provider.lorradorGameUserInPrepare())
        val lobby = tab.lobby()
        assertTrue(provider.lorradorGameUserInPrepare())

        lobby.onBackPressedDispatcher.onBackPressed()
        shown(lobby, R.id.lorrador_game_exit_confirm_text_view).performClick()
        assertTrue(waitFor { lobby.isFinishing && session.server.state.games.values.none { me.uid in it.players } })
        tab.closeFinished()
        assertFalse(provider.lorradorGameUserInPrepare())
    }
}
