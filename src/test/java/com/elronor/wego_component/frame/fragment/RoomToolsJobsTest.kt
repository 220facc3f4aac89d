package com.elronor.wego_component.frame.fragment

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.Catalogue
import com.calvenor.standin.backend.GiftEvent
import com.calvenor.standin.backend.LuckyBag
import com.calvenor.standin.backend.Room
import com.calvenor.standin.backend.User
import com.calvenor.standin.backend.giftView
import com.elronor.wego_core.frame.bean.RoomRankingItemInfo
import com.elronor.wego_core.frame.bean.rocket.RoomRocketGiftModel
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.gift.core.ComboGiftManager
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.redpacket.RedPackageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room tools that AudioRoomDetailsPresenter runs for the room screen, each against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomToolsJobsTest {
    @get:Rule val session = BackendSession()
    private lateinit var me: User
    private lateinit var room: Room
    private val view = View()
    private val presenter = AudioRoomDetailsPresenter()

    private class View : IAudioRoomDetailsView {
        @Volatile var toastId: Int? = null
        @Volatile var contribution: List<RoomRankingItemInfo>? = null
        @Volatile var bag: RedPackageInfo? = null
        @Volatile var grabbed: Int? = null
        @Volatile var rocket: RoomRocketGiftModel? = null
        override fun onGetContributionListResult(list: List<RoomRankingItemInfo>?) { contribution = list }
        override fun onInitRoomLuckyBagResult(redPackageInfo: RedPackageInfo) { bag = redPackageInfo }
        override fun onGrabRoomLuckyBagResult(code: Int, redPackageInfo: RedPackageInfo) { grabbed = code }
        override fun onRequestRoomRocketDrawResult(code: Int, roomRocketGiftModel: RoomRocketGiftModel) { rocket = roomRocketGiftModel }
        override fun dismissDialog() {}
        override fun finish() {}
        override fun toast(msg: String?) {}
        override fun toast(resId: Int) { toastId = resId }
    }

    /** Signs in as a new user and makes [owner]'s room (the own one when null) the current room. */
    private fun enter(owner: User? = null) {
        me = session.login()
        room = session.server.state.roomOf((owner ?: me).uid)
        room.members += me.uid
        me.inRoomUid = room.uid
        AvRoomDataManager.get().setRoomInfo(session.roomInfo(room, "abChannelType" to 0, "operatorStatus" to 0, "upMicType" to 0))
        presenter.attachMvpView(view)
    }

    /** Job 29: a gift to the room owner moves its price times the count from the sender to the owner; the panel shows the new balance. */
    @Test
    fun giftToTheOwnerIsPaidAndRecorded() {
        val owner = session.server.state.newUser()
        enter(owner)
        me.gold = 100
        val heart = MoshiKit.getMoshi().adapter(GiftInfo::class.java).fromJson(BackendServer.toJson(giftView(Catalogue.gift(2))))!!
        presenter.sendGift(heart, 2, false, owner.uid)
        // the gift panel's balance shows what the backend answers
        assertTrue(waitFor { ComboGiftManager.giftGoldInfoStateFlow.value.goldNum == 80L })
        assertEquals(80L, me.gold)
        assertEquals(20L, owner.diamond)
    }
}
