package com.elronor.wego_component.share.mvp

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.elronor.wego_core.share.bean.ShareToModel
import com.elronor.wego_core.share.bean.SharedType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 41: the share sheet lists my friends and shares the room to the one picked. */
@RunWith(RobolectricTestRunner::class)
class ShareRoomToFriendTest {
    @get:Rule val session = BackendSession()

    private class View : IShareMvpView {
        @Volatile var friends: List<ContactsItemModel>? = null
        @Volatile var shared: Int? = null
        override fun onFetchUserFriendsContacts(contacts: List<ContactsItemModel>?) { friends = contacts }
        override fun onSharedToUserResult(position: Int) { shared = position }
        override fun toast(message: String?) {}
        override fun toast(message: Int) {}
        override fun dismissDialog() {}
        override fun finish() {}
    }

    @Test
    fun friendIsListedAndGetsTheRoom() {
        val me = session.login()
        val friend = session.server.state.newUser()
        me.following += friend.uid
        friend.following += me.uid
        val room = session.server.state.roomOf(me.uid)
        AvRoomDataManager.get().setRoomInfo(session.roomInfo(room))

        val view = View()
        val presenter = ShareMvpImplPresenter()
        presenter.attachMvpView(view)
        presenter.fetchUserFriends(1)
        assertTrue(waitFor { view.friends != null })
        assertEquals(listOf(friend.uid), view.friends!!.map { it.uid })
        val to = ShareToModel(friend.uid, room.uid, title = room.title)
        presenter.shareToUser(to, 0, SharedType.ShareRoom)
        assertTrue(waitFor { view.shared == 0 })
    }
}
