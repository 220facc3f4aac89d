package com.caltevex.activity.prepare

import android.Manifest
import android.view.View
import com.caltevex.activity.matched.LorradorMiniGameMatchedActivity
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDMode
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 49: the master's lobby hears a friend join and get ready, then its start button starts the game and opens the matched screen. */
@RunWith(RobolectricTestRunner::class)
class LorradorGamePrepareActivityTest {
    @get:Rule val session = BackendSession().forGames()

    @Test
    fun friendJoinsAndReadiesThenTheMasterStarts() {
        val me = session.login()
        LorraDorGamePresenter().apply { attachMvpView(Creator()) }
            .lorradorGameCreate(false, true, SUDMode.Classic, GameType.Dominoes, null, false)
        assertTrue(waitFor { SUDGameDataManager.getSUDGameData() != null })
        shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(LorradorGamePrepareActivity::class.java).setup().get()
        val start = activity.findViewById<View>(R.id.lorrador_create_start_text_view)
        assertTrue(!start.isEnabled)

        val friend = session.server.state.newUser()
        val game = session.server.state.games.values.single { it.master == me.uid }
        session.callAs(friend, "/sud/game/create/join/game", "lookRoomId" to game.id.toString())
        session.callAs(friend, "/sud/game/create/ready/game", "lookRoomId" to game.id.toString())
        assertTrue(waitFor { start.isEnabled && SUDGameDataManager.isLorradorAllPrepared() })
        start.performClick()

        assertTrue(waitFor { activity.isFinishing })
        assertEquals(1, game.state)
        assertEquals(LorradorMiniGameMatchedActivity::class.java.name, shadowOf(session.app).nextStartedActivity?.component?.className)
    }

    /** The create screen's part: only creation's outcome matters here. */
    private class Creator : ILorraDorGameView {
        override fun dismissDialog() {}
        override fun finish() {}
        override fun toast(text: String?) {}
        override fun toast(resId: Int) {}
    }
}
