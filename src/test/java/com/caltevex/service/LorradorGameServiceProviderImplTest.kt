package com.caltevex.service

import com.alibaba.android.arouter.launcher.ARouter
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import com.calvenor.android.BackendSession
import com.elronor.wego_component.service.lorrador.LorradorGameServiceProvider
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import com.elronor.wego_core.lorrador.bean.SUDGameData
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 58: the games provider, found through the router as other modules find it, tells whether the player is in a game lobby. */
@RunWith(RobolectricTestRunner::class)
class LorradorGameServiceProviderImplTest {
    @get:Rule val session = BackendSession().forGames()

    @Test
    fun answersWhetherTheLobbyIsOpen() {
        val me = session.login()
        val provider = ARouter.getInstance().navigation(LorradorGameServiceProvider::class.java)
        assertFalse(provider.lorradorGameUserInPrepare())

        SUDGameDataManager.resetSUDGameData(SUDGameData.init(SUDGamePlayInfo(gameType = GameType.Ludo, mgId = "1", lookRoomId = "7",
            users = listOf(LorradorUserInfo(uid = me.uid)), vsPeople = 2, masterUid = me.uid, goldType = null)))
        val lobby = Robolectric.buildActivity(LorradorGamePrepareActivity::class.java).setup()
        assertTrue(provider.lorradorGameUserInPrepare())
        lobby.pause().stop().destroy()
        assertFalse(provider.lorradorGameUserInPrepare())
    }
}
