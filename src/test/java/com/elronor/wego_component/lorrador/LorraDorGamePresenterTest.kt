package com.elronor.wego_component.lorrador

import android.os.Looper
import com.calvenor.standin.backend.BackendServer
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 44: the games tab asks the game presenter for the game list; the backend's list reaches the view and the cache the create screens read. */
@RunWith(RobolectricTestRunner::class)
class LorraDorGamePresenterTest {

    private lateinit var server: BackendServer

    private class HubView : ILorraDorGameView {
        @Volatile var games: List<SUDGameInfo>? = null
        @Volatile var failure: String? = null
        override fun dismissDialog() {}
        override fun finish() {}
        override fun toast(text: String?) { failure = text }
        override fun toast(resId: Int) {}
        override fun onGetLORRADORGameListResult(response: List<SUDGameInfo>) { games = response }
    }

    @Before
    fun setUp() {
        server = BackendServer().start()
        CoreLifecycleCallbacks().onCreate(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun gameListReachesTheViewAndTheCache() {
        val view = HubView()
        val presenter = LorraDorGamePresenter()
        presenter.attachMvpView(view)
        SUDGameDataManager.setLorradorGameList(emptyList())

        presenter.getLorradorGameList()
        val end = System.currentTimeMillis() + 10_000
        // The answer may come on the HTTP thread: the view hears first, then the cache is filled.
        while (presenter.getLorradorGameListByCache().isEmpty() && view.failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(null, view.failure)
        assertEquals(listOf(GameType.Ludo, GameType.Dominoes), view.games?.map { it.type })
        assertEquals(listOf("Ludo", "Dominoes"), presenter.getLorradorGameListByCache().map { it.name })
    }
}
