package com.elronor.wego_component.lorrador

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 44: the games tab asks the game presenter for the game list; the backend's list reaches the view and the cache the create screens read. */
@RunWith(RobolectricTestRunner::class)
class LorraDorGamePresenterTest {
    @get:Rule val session = BackendSession()

    private class HubView : ILorraDorGameView {
        @Volatile var games: List<SUDGameInfo>? = null
        @Volatile var failure: String? = null
        override fun dismissDialog() {}
        override fun finish() {}
        override fun toast(text: String?) { failure = text }
        override fun toast(resId: Int) {}
        override fun onGetLORRADORGameListResult(response: List<SUDGameInfo>) { games = response }
    }

    @Test
    fun gameListReachesTheViewAndTheCache() {
        val view = HubView()
        val presenter = LorraDorGamePresenter()
        presenter.attachMvpView(view)
        SUDGameDataManager.setLorradorGameList(emptyList())

        presenter.getLorradorGameList()
        // The answer may come on the HTTP thread: the view hears first, then the cache is filled.
        waitFor { presenter.getLorradorGameListByCache().isNotEmpty() || view.failure != null }

        assertEquals(null, view.failure)
        assertEquals(listOf(GameType.Ludo, GameType.Dominoes), view.games?.map { it.type })
        assertEquals(listOf("Ludo", "Dominoes"), presenter.getLorradorGameListByCache().map { it.name })
    }
}
