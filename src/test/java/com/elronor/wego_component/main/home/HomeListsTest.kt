package com.elronor.wego_component.main.home

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.bean.AppUpdateInfo
import com.elronor.wego_core.bean.Status
import com.elronor.wego_core.main.live.LiveRoomInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeListsTest {
    @get:Rule val session = BackendSession()
    private val view = HomeView()
    private val presenter = MainPresenter()

    private class HomeView : IMainMvpView {
        @Volatile var explore: List<LiveRoomInfo>? = null
        @Volatile var mine: List<LiveRoomInfo>? = null
        @Volatile var update: AppUpdateInfo? = null
        @Volatile var updateAnswered = false
        override fun finish() {}
        override fun toast(resId: Int) {}
        override fun toast(message: String?) {}
        override fun dismissDialog() {}
        override fun onFetchLivePagerExploreListDataResult(list: MutableList<LiveRoomInfo>?) { explore = list }
        override fun onFetchLivePagerMineInfoResult(nextPageNum: Int, list: MutableList<LiveRoomInfo>?) { mine = list }
        override fun onGetAppVersionResult(info: AppUpdateInfo?) { update = info; updateAnswered = true }
    }

    @Before
    fun setUp() {
        presenter.attachMvpView(view)
    }

    private fun openRoom(title: String, members: Int) = session.server.state.roomOf(session.server.state.newUser().uid).apply {
        this.title = title
        open = true
        repeat(members) { this.members += session.server.state.newUser().uid }
    }

    /** Job 18: the Recommend tab lists the open rooms, the fullest first, after the rank headers. */
    @Test
    fun recommendListsOpenRoomsFullestFirst() {
        session.login()
        openRoom("Quiet", 1)
        openRoom("Busy", 3)
        presenter.getLivePagerExploreListData(1)
        assertTrue(waitFor { view.explore != null })
        assertEquals(listOf("Busy", "Quiet"), view.explore!!.filter { it.roomId != 0L }.map { it.title })
    }

    /** Job 19: the Mine tab lists my own room and the open rooms of those I follow. */
    @Test
    fun mineListsMyRoomAndFollowedOpenRooms() {
        val me = session.login()
        session.server.state.roomOf(me.uid).title = "Mine"
        val followed = openRoom("Friend", 0)
        me.following += followed.uid
        openRoom("Stranger", 0)
        presenter.getLivePagerMineListData(0, 1)
        assertTrue(waitFor { view.mine != null })
        assertEquals(listOf("Mine", "Friend"), view.mine!!.map { it.title })
    }

    /** Job 23: a newer release comes back as an update to show (forced here); none when the app is current. */
    @Test
    fun newerReleaseIsOfferedCurrentOneIsNot() {
        session.login()
        presenter.checkAppVersion()
        assertTrue(waitFor { view.updateAnswered })
        assertNull(view.update)

        session.server.state.release.putAll(mapOf("os" to "android", "updateVersion" to "9.1.0", "status" to 3,
            "downloadUrl" to "https://example.org/wego.apk"))
        view.updateAnswered = false
        presenter.checkAppVersion()
        assertTrue(waitFor { view.updateAnswered })
        assertEquals("9.1.0", view.update?.updateVersion)
        assertEquals(Status.Enforce, view.update?.status)
    }
}
