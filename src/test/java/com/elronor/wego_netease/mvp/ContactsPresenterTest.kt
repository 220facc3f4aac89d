package com.elronor.wego_netease.mvp

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.contacts.UserContactsModel
import com.elronor.wego_core.netease.bean.ContactsItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 61: the contacts screens' counts and friends list, through NetEaseMvpPresenter and NetEaseModel against the backend. */
@RunWith(RobolectricTestRunner::class)
class ContactsPresenterTest {
    @get:Rule val session = BackendSession()

    @Test
    fun countsAndFriendsComeFromTheFollowRelations() {
        val me = session.login()
        val friend = session.server.state.newUser()
        val fan = session.server.state.newUser()
        me.following += friend.uid
        friend.following += me.uid
        fan.following += me.uid

        var counts: UserContactsModel? = null
        var friends: List<ContactsItemModel>? = null
        val presenter = NetEaseMvpPresenter()
        presenter.attachMvpView(object : INetEaseMvpView {
            override fun dismissDialog() {}
            override fun finish() {}
            override fun toast(resId: Int) {}
            override fun toast(message: String?) {}
            override fun onGetUserContactsCount(contactsModel: UserContactsModel) {
                counts = contactsModel
            }
            override fun onGetUserFriendsContacts(contactsModels: List<ContactsItemModel>?) {
                friends = contactsModels
            }
        })

        presenter.requestedUserContactsCount()
        assertTrue(waitFor { counts != null })
        assertEquals(1, counts!!.friendNum)
        assertEquals(2, counts!!.fansNum)
        assertEquals(1, counts!!.followNum)

        presenter.requestedUserFriends(1)
        assertTrue(waitFor { friends != null })
        assertEquals(listOf(friend.uid), friends!!.map { it.uid })
    }
}
