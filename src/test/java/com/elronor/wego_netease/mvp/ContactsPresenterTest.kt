package com.elronor.wego_netease.mvp

import android.os.Looper
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.standin.backend.BackendServer
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.contacts.UserContactsModel
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.elronor.wego_core.netease.bean.ContactsItemModel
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

/** Job 61: the contacts screens' counts and friends list, through NetEaseMvpPresenter and NetEaseModel against the backend. */
@RunWith(RobolectricTestRunner::class)
class ContactsPresenterTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().start()
        CoreLifecycleCallbacks().onCreate(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun countsAndFriendsComeFromTheFollowRelations() {
        val me = server.state.newUser()
        val friend = server.state.newUser()
        val fan = server.state.newUser()
        me.following += friend.uid
        friend.following += me.uid
        fan.following += me.uid
        me.password = EncryptUtils.encryptMD5ToString("secret1")
        server.state.accounts["phone:60777"] = me.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60777", "secret1", PageType.PhoneLogin)
        assertTrue(waitFor { auth.currentUid == me.uid && server.state.tickets[auth.ticket] == me.uid })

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
