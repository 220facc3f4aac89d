package com.elronor.wego_component.user

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.standin.backend.User
import com.elronor.wego_core.contacts.VisitorsInfo
import com.elronor.wego_core.user.bean.Gender
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.bean.UserInfoModifyModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 68-71 through UserPresenter, the presenter of the profile, profile editor and visitors screens. */
@RunWith(RobolectricTestRunner::class)
class UserProfilePresenterTest {

    private lateinit var session: BackendSession
    private lateinit var me: User
    private val view = ProfileView()
    private val presenter = UserPresenter()

    private class ProfileView : IUserMvpView {
        @Volatile var followed: String? = null
        @Volatile var updated: UserInfo? = null
        @Volatile var trackCheck: Pair<Boolean, Boolean>? = null
        @Volatile var visitors: VisitorsInfo? = null
        override fun toast(message: String?) {}
        override fun toast(resId: Int) {}
        override fun finish() {}
        override fun dismissDialog() {}
        override fun onModifyUserAttentionStateResult(sessionId: String) { followed = sessionId }
        override fun onUpdateUserInfoSuccess(userInfo: UserInfo) { updated = userInfo }
        override fun onCheckVipForbidTrackAvailable(status: Boolean, show: Boolean) { trackCheck = status to show }
        override fun onGetUserVisitorsListResult(visitorsInfo: VisitorsInfo?) { visitors = visitorsInfo }
    }

    @Before
    fun setUp() {
        session = BackendSession()
        me = session.login()
        presenter.attachMvpView(view)
    }

    @After
    fun tearDown() = session.stop()

    /** Job 68: the profile's follow button follows the user shown. */
    @Test
    fun followFromAProfile() {
        val other = session.server.state.newUser()
        presenter.modifyUserAttentionState(other.uid.toString(), false)
        assertTrue(waitFor { view.followed != null })
        assertEquals(setOf(other.uid), me.following)
    }

    /** Job 69: the profile editor saves a new gender. */
    @Test
    fun editedGenderIsSaved() {
        me.gender = 1
        presenter.updateUserInfo(UserInfoModifyModel(gender = Gender.Female))
        assertTrue(waitFor { view.updated != null })
        assertEquals(2, me.gender)
        assertEquals(Gender.Female, view.updated!!.gender)
    }

    /** Job 70: hiding visit traces is refused to a user without VIP (code 10742, no error toast) and open to a VIP3 user. */
    @Test
    fun hidingVisitTracesNeedsVip() {
        presenter.checkVipForbidTrackAvailable(true)
        assertTrue(waitFor { view.trackCheck != null })
        assertEquals(false to true, view.trackCheck)
        me.vipLevel = 3
        me.vipUntil = System.currentTimeMillis() + 86_400_000
        view.trackCheck = null
        presenter.checkVipForbidTrackAvailable(true)
        assertTrue(waitFor { view.trackCheck != null })
        assertEquals(true to true, view.trackCheck)
        assertTrue(me.allowTrack)
    }

    /** Job 71: who visited me, newest first, with the total and today's count. */
    @Test
    fun visitorsNewestFirst() {
        val now = System.currentTimeMillis()
        val early = session.server.state.newUser().apply { nick = "Early" }
        val late = session.server.state.newUser().apply { nick = "Late" }
        me.visitors += early.uid to now - 60_000
        me.visitors += late.uid to now
        presenter.requestedVisitorsList(1)
        assertTrue(waitFor { view.visitors != null })
        assertEquals(2, view.visitors!!.total)
        assertEquals(listOf("Late", "Early"), view.visitors!!.list!!.map { it.nick })
    }
}
