package com.elronor.wego_component.user

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.GiftEvent
import com.calvenor.standin.backend.User
import com.elronor.wego_core.frame.bean.RoomRankingItemInfo
import com.elronor.wego_core.medal.MedalHomeInfo
import com.elronor.wego_core.medal.MedalWearParam
import com.elronor.wego_core.ranking.RankingInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile pages' jobs through UserPresenter, as their screens call it. */
@RunWith(RobolectricTestRunner::class)
class UserPagesJobsTest {

    private lateinit var session: BackendSession
    private lateinit var me: User
    private val view = PagesView()
    private val presenter = UserPresenter()

    private class PagesView : IUserMvpView {
        @Volatile var toastId: Int? = null
        @Volatile var wearSaved: Int? = null
        @Volatile var medals: MedalHomeInfo? = null
        @Volatile var ranking: RankingInfo? = null
        @Volatile var supporters: List<RoomRankingItemInfo>? = null
        override fun toast(message: String?) {}
        override fun toast(resId: Int) { toastId = resId }
        override fun finish() {}
        override fun dismissDialog() {}
        override fun onSaveUserMedalWearResult(medalId: Int, medalName: List<String?>?) { wearSaved = medalId }
        override fun onGetUserMedalWearInfoListResult(medalWearInfoList: MedalHomeInfo?) { medals = medalWearInfoList }
        override fun onGetRankingListResult(rankingInfoList: RankingInfo?, rankingType: String, timeType: String) { ranking = rankingInfoList }
        override fun onGetContributionSupporterListResult(contributionList: List<RoomRankingItemInfo>?) { supporters = contributionList }
    }

    @Before
    fun setUp() {
        session = BackendSession()
        me = session.login()
        presenter.attachMvpView(view)
    }

    @After
    fun tearDown() = session.stop()

    private fun gifts(to: Long, vararg golds: Long) = golds.map { gold ->
        session.server.state.newUser().also { session.server.state.giftEvents += GiftEvent(System.currentTimeMillis(), it.uid, to, 0L, 1L, 1, gold) }
    }

    /** Job 73: a medal earned by level is worn, and the medal page shows it worn. */
    @Test
    fun earnedMedalIsWorn() {
        me.experience = 2_500 // level 5: the "Wealth 5" medal
        presenter.saveMedalWearResult(listOf(MedalWearParam(5L, 1)))
        assertTrue(waitFor { view.wearSaved != null })
        assertEquals(200, view.wearSaved)
        assertEquals(listOf(5L), me.wornTitles)
        presenter.getMedalWearsInfo()
        assertTrue(waitFor { view.medals != null })
        assertEquals(listOf(5L), view.medals?.medalWearsInfo?.map { it.id })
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

    /** Job 82: a super admin bans a user from the profile menu; anyone else is refused. */
    @Test
    fun superAdminBansAUser() {
        val target = session.server.state.newUser()
        presenter.externalAdminBlockV2(target.uid, 1, 0, 1)
        assertTrue(waitFor { view.toastId != null })
        assertEquals(R.string.admin_force_offline_failed_tips, view.toastId)
        assertTrue(!target.banned)

        view.toastId = null
        session.server.state.admins += me.uid
        presenter.externalAdminBlockV2(target.uid, 1, 0, 1)
        assertTrue(waitFor { view.toastId != null })
        assertEquals(R.string.black_operate_success, view.toastId)
        assertTrue(target.banned)
    }
}
