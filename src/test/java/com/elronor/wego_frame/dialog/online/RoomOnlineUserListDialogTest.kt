package com.elronor.wego_frame.dialog.online

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.init.ARouterInitializer
import com.blankj.utilcode.util.EncryptUtils
import com.calvenor.android.R
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.GiftEvent
import com.calvenor.standin.backend.roomView
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.lifecycle.CoreLifecycleCallbacks
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_frame.widget.online.RoomOnlineUserHeaderView
import com.lanvovo.core.event.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 33: the room's online list opens with the members in the room, the biggest giver first. */
@RunWith(RobolectricTestRunner::class)
class RoomOnlineUserListDialogTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = BackendServer().start()
        CoreLifecycleCallbacks().onCreate(app)
        ARouterInitializer().onCreate(app)
    }

    @After
    fun tearDown() {
        AvRoomDataManager.get().setRoomInfo(null)
        server.stop()
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun onlineListShowsMembersByGifts() {
        val me = server.state.newUser()
        me.password = EncryptUtils.encryptMD5ToString("secret7")
        server.state.accounts["phone:60131"] = me.uid
        val auth = CoreManager.getCore(IAuthCore::class.java)
        auth.phonePasswordLogin("60131", "secret7", PageType.PhoneLogin)
        assertTrue(waitFor { server.state.tickets[auth.ticket.orEmpty()] == me.uid })
        val owner = server.state.newUser()
        val room = server.state.roomOf(owner.uid)
        val giver = server.state.newUser()
        room.members += listOf(me.uid, giver.uid)
        server.state.giftEvents += GiftEvent(System.currentTimeMillis(), giver.uid, owner.uid, room.uid, 2, 1, 10)
        AvRoomDataManager.get().setRoomInfo(MoshiKit.getMoshi().adapter(RoomInfo::class.java).fromJson(BackendServer.toJson(roomView(server.state, room))))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val dialog = RoomOnlineUserListDialog(activity).apply { show() }
        val honour = dialog.findViewById<RoomOnlineUserHeaderView>(R.id.room_online_user_header_view)!!.headerAdapter
        assertTrue(waitFor { honour.data.size == 2 })
        assertEquals(listOf(giver.uid, me.uid), honour.data.map { it.imChatRoomMember.uid })
    }
}
