package com.elronor.wego_component.user

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.GiftEvent
import com.calvenor.standin.backend.User
import com.elronor.wego_core.contacts.VisitorsInfo
import com.elronor.wego_core.frame.bean.RoomRankingItemInfo
import com.elronor.wego_core.medal.MedalHomeInfo
import com.elronor.wego_core.medal.MedalWearParam
import com.elronor.wego_core.ranking.RankingInfo
import com.elronor.wego_core.user.bean.Gender
import com.elronor.wego_core.user.bean.UserBlackListInfo
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.bean.UserInfoModifyModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile pages' jobs through UserPresenter, the presenter of the profile, editor, visitors, blocked-users and ranking screens, as they call it. */
@RunWith(RobolectricTestRunner::class)
class UserPagesJobsTest {
    @get:Rule val session = BackendSession()
    private lateinit var me: User
    private val view = PagesView()
    private val presenter = UserPresenter()

    private class PagesView : IUserMvpView {
        @Volatile var toastId: Int? = null
        @Volatile var wearSaved: Int? = null
        @Volatile var medals: MedalHomeInfo? = null
        @Volatile var ranking: RankingInfo? = null
        @Volatile var supporters: List<RoomRankingItemInfo>? = null
        @Volatile var followed: String? = null
        @Volatile var updated: UserInfo? = null
        @Volatile var trackCheck: Pair<Boolean, Boolean>? = null
        @Volatile var visitors: VisitorsInfo? = null
        @Volatile var blacklist: List<UserBlackListInfo>? = null
        @Volatile var unblocked: Int? = null
        override fun toast(message: String?) {}
        override fun toast(resId: Int) { toastId = resId }
        override fun finish() {}
        override fun dismissDialog() {}
        override fun onSaveUserMedalWearResult(medalId: Int, medalName: List<String?>?) { wearSaved = medalId }
        override fun onGetUserMedalWearInfoListResult(medalWearInfoList: MedalHomeInfo?) { medals = medalWearInfoList }
        override fun onGetRankingListResult(rankingInfoList: RankingInfo?, rankingType: String, timeType: String) { ranking = rankingInfoList }
        override fun onGetContributionSupporterListResult(contributionList: List<RoomRankingItemInfo>?) { supporters = contributionList }
        override fun onModifyUserAttentionStateResult(sessionId: String) { followed = sessionId }
        override fun onUpdateUserInfoSuccess(userInfo: UserInfo) { updated = userInfo }
        override fun onCheckVipForbidTrackAvailable(status: Boolean, show: Boolean) { trackCheck = status to show }
        override fun onGetUserVisitorsListResult(visitorsInfo: VisitorsInfo?) { visitors = visitorsInfo }
        override fun onGetUserBlackListResult(userBlackList: List<UserBlackListInfo>?) { blacklist = userBlackList }
        override fun onUserBlackChange(isBlack: Boolean, isManager: Int) { unblocked = isManager }
    }

    @Before
    fun setUp() {
        me = session.login()
        presenter.attachMvpView(view)
    }

    private fun gifts(to: Long, vararg golds: Long) = golds.map { gold ->
        session.server.state.newUser().also { session.server.state.giftEvents += GiftEvent(System.currentTimeMillis(), it.uid, to, 0L, 1L, 1, gold) }
    }

    /** Job 75: the global wealth ranking puts today's top three givers in its header, the rest below. */
    @Test
    fun rankingHeaderHoldsTheTopThree() {
        val givers = gifts(me.uid, 400, 300, 200, 100)
        presenter.requestRankingList("1", "1")
        assertTrue(waitFor { view.ranking != null })
        val rows = view.ranking!!.rankVoList!!
        assertEquals(givers.take(3).map { it.uid }, rows[0].topList?.map { it.uid })
        assertEquals(listOf(givers[2].uid, givers[3].uid), rows.map { it.uid })
    }

    /** Job 76: a user's supporters of the week: the top three head the list, the fourth follows. */
    @Test
    fun weekSupportersAreRanked() {
        val givers = gifts(me.uid, 50, 40, 30, 20)
        presenter.getUserReceiveGiftRanking("2", me.uid.toString())
        assertTrue(waitFor { view.supporters != null })
        val rows = view.supporters!!
        assertEquals(givers.take(3).map { it.uid }, rows[0].weekTopList?.map { it.uid })
        assertEquals(givers[3].uid, rows[1].uid)
    }

    /** Job 80: the blocked-users screen lists the backend's blacklist, then unblocks one. */
    @Test
    fun blockedUserIsListedThenUnblocked() {
        val blocked = session.server.state.newUser()
        me.blacklist += blocked.uid
        presenter.getUserBlackList(1)
        assertTrue(waitFor { view.blacklist != null })
        assertEquals(listOf(blocked.uid.toInt()), view.blacklist?.map { it.blacklistUid })

        presenter.userBlackChange(false, blocked.uid.toString(), position = 0)
        assertTrue(waitFor { view.unblocked != null })
        assertEquals(0, view.unblocked)
        assertTrue(me.blacklist.isEmpty())
    }

}
