package com.elronor.wego_component.frame.fragment

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.manager.room.AvRoomDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 32: the room owner reads the admin list through AudioRoomDetailsPresenter, removes one, reads it again. */
@RunWith(RobolectricTestRunner::class)
class RoomAdminListTest {
    @get:Rule val session = BackendSession()

    @Test
    fun ownerRemovesAnAdminAndTheListShowsTheRest() {
        val owner = session.login()

        val room = session.server.state.roomOf(owner.uid)
        val (a, b) = listOf(session.server.state.newUser(), session.server.state.newUser())
        room.managers += listOf(a.uid, b.uid)
        AvRoomDataManager.get().setRoomInfo(session.roomInfo(room, "abChannelType" to 0, "operatorStatus" to 0, "upMicType" to 0))

        var admins: List<ImChatRoomMember>? = null
        var removed: Boolean? = null
        val presenter = AudioRoomDetailsPresenter()
        presenter.attachMvpView(object : IAudioRoomDetailsView {
            override fun onGetRoomManagerListResult(list: List<ImChatRoomMember>?) { admins = list }
            override fun onAddOrRemoveUserFromManagerListResult(isAdd: Boolean) { removed = !isAdd }
            override fun dismissDialog() {}
            override fun finish() {}
            override fun toast(message: String?) {}
            override fun toast(id: Int) {}
        })

        presenter.refreshRoomManagerMember()
        assertTrue(waitFor { admins != null })
        assertEquals(setOf(a.uid, b.uid), admins!!.map { it.uid }.toSet())

        presenter.operateAddOrRemoveManager(false, a.uid)
        assertTrue(waitFor { removed == true })
        admins = null
        presenter.refreshRoomManagerMember()
        assertTrue(waitFor { admins != null })
        assertEquals(listOf(b.uid), admins!!.map { it.uid })
    }
}
