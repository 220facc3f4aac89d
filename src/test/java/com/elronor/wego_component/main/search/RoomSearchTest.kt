package com.elronor.wego_component.main.search

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.main.search.SearchRoomInfoParent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 21: searching a word finds the rooms titled with it and the users named with it. */
@RunWith(RobolectricTestRunner::class)
class RoomSearchTest {
    @get:Rule val session = BackendSession()

    @Test
    fun searchFindsRoomsAndUsers() {
        session.login()
        val state = session.server.state
        val host = state.newUser().apply { nick = "Nile Host" }
        state.roomOf(host.uid).title = "Nile party"
        state.roomOf(state.newUser().uid).title = "Desert"
        var result: SearchRoomInfoParent? = null
        val presenter = SearchPresenter()
        presenter.attachMvpView(object : ISearchView {
            override fun toast(msgId: Int) {}
            override fun toast(msg: String?) {}
            override fun dismissDialog() {}
            override fun finish() {}
            override fun onSearchRoomResult(roomInfoParent: SearchRoomInfoParent?, roomType: Int) { result = roomInfoParent }
        })

        presenter.roomSearch("nile", 0)
        assertTrue(waitFor { result != null })
        assertEquals(listOf("Nile party"), result!!.rooms!!.map { it.title })
        assertEquals(listOf(host.uid), result!!.users!!.map { it.uid })
    }
}
