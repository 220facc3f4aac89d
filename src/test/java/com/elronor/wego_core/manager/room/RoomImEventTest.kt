package com.elronor.wego_core.manager.room

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.lastToast
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_frame.RoomScreen
import com.elronor.wego_framework.parse.Json
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 104: room IM pushes as the socket hands them on: dealChatMessage routes them to their strategy. */
@RunWith(RobolectricTestRunner::class)
class RoomImEventTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    private fun push(roomId: String, banType: Int) = dealChatMessage(
        Json.parse("""{"route":"bannedToPostNotice","req_data":{"room_id":"$roomId","custom":{"data":"$banType"}}}""")
    )

    /** The owner bans me from posting: the @ on a seated user's card says I am muted and my message is not posted; lifted, my message shows. */
    @Test
    fun postingBanStopsMyMessagesUntilLifted() {
        val me = screen.login()
        val owner = session.server.state.newUser().apply { nick = "Olga" }
        val room = session.server.state.roomOf(owner.uid).apply { title = "Olga's songs"; members += owner.uid; mic(0).uid = owner.uid }
        me.following += owner.uid
        screen.enter(room)
        fun ban(option: String) = session.callAs(owner, "/room/bannedToPost", "roomUid" to "${room.uid}", "targetId" to "${me.uid}", "option" to option)
        // the messages the room's chat list holds (at Robolectric's 320x470 the list below the seats can be too short to lay out a row)
        fun chat() = screen.details.getMessageChannelView()!!.channelViews[0].adapter.data.mapNotNull { (it as? ChatRoomMessage)?.content }

        ban("1")
        assertTrue(waitFor { AvRoomDataManager.get().isBanSendMsg() })
        (RoomScreen.find(screen.view(R.id.micro_container)) { it is RecyclerView } as RecyclerView).getChildAt(0).findViewById<View>(R.id.avatar_image_view).performClick()
        // once the card has Olga's profile, its @
        val at = screen.shown { it.id == R.id.at_text_view }!!
        assertTrue(waitFor { "Olga" in texts(at.rootView) })
        at.performClick()
        val muted = screen.activity.getString(R.string.you_have_been_muted)
        assertTrue(lastToast(), waitFor { lastToast() == muted })
        screen.view<View>(R.id.iv_room_chat).performClick()
        val input = screen.view<EditText>(R.id.input_edit_text)
        input.setText("still here")
        screen.view<View>(R.id.input_send_text_view).performClick()
        assertFalse(waitFor(2) { "still here" in chat() })

        ban("0")
        assertTrue(waitFor { !AvRoomDataManager.get().isBanSendMsg() })
        input.setText("back again")
        screen.view<View>(R.id.input_send_text_view).performClick()
        assertTrue(waitFor { "back again" in chat() })
    }

    @Test
    fun roomPushWithoutRoomIdIsDropped() {
        push("7", 2)
        push("", 1)
        assertTrue(AvRoomDataManager.get().isBanSendMsg())
    }
}
