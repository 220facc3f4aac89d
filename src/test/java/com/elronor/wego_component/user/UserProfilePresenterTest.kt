package com.elronor.wego_component.user

import android.os.Looper
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.User
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.contacts.VisitorsInfo
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.elronor.wego_core.user.bean.Gender
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.bean.UserInfoModifyModel
import com.lanvovo.core.event.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 68-71 through UserPresenter, the presenter of the profile, profile editor and visitors screens. */
@RunWith(RobolectricTestRunner::class)
class UserProfilePresenterTest {

    private lateinit var server: BackendServer
    private lateinit var auth: IAuthCore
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

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    @Before
    fun setUp() {
        server = BackendServer().start()
        ARouterInitializer().onCreate(RuntimeEnvironment.getApplication())
        CoreLifecycleCallbacks().onCreate(RuntimeEnvironment.getApplication())
        me = server.state.newUser()
        me.password = EncryptUtils.encryptMD5ToString("secret1")
        server.state.accounts["phone:60681"] = me.uid
        auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60681", "secret1", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid })
        presenter.attachMvpView(view)
    }

    @After
    fun tearDown() {
        auth.logout()
        server.stop()
    }

    /** Job 68: the profile's follow button follows the user shown. */
    @Test
    fun followFromAProfile() {
        val other = server.state.newUser()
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
        val early = server.state.newUser().apply { nick = "Early" }
        val late = server.state.newUser().apply { nick = "Late" }
        me.visitors += early.uid to now - 60_000
        me.visitors += late.uid to now
        presenter.requestedVisitorsList(1)
        assertTrue(waitFor { view.visitors != null })
        assertEquals(2, view.visitors!!.total)
        assertEquals(listOf("Late", "Early"), view.visitors!!.list!!.map { it.nick })
    }
}
