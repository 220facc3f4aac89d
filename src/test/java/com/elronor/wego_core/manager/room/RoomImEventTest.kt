package com.elronor.wego_core.manager.room

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.lastToast
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_frame.RoomScreen
import com.elronor.wego_frame.widget.gift.combo.ComboGiftItemView
import com.elronor.wego_framework.parse.Json
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Room IM pushes as the socket hands them on: dealChatMessage routes them to their strategy. */
@RunWith(RobolectricTestRunner::class)
class RoomImEventTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    private fun push(roomId: String, banType: Int) = dealChatMessage(
        Json.parse("""{"route":"bannedToPostNotice","req_data":{"room_id":"$roomId","custom":{"data":"$banType"}}}""")
    )

    /** The owner's gifts to me show their banner over the chat; she bans me from posting: the @ on a seated user's card says I am muted and my message is not posted; lifted, my message shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the banner's place among the room's parts is laid out with real text metrics
    fun postingBanStopsMyMessagesUntilLifted() {
        val me = screen.login()
        val owner = session.server.state.newUser().apply { nick = "Olga"; gold = 100 }
        val room = session.server.state.roomOf(owner.uid).apply { title = "Olga's songs"; members += owner.uid; mic(0).uid = owner.uid }
        me.following += owner.uid
        screen.enter(room)
        // Olga gives me two roses, twice: the gift's banner shows her, "Sent to" me, the rose and the combo's count, over the chat below its tabs
        fun give() = session.callAs(owner, "/gift/sendV10", "giftId" to "1", "giftNum" to "2", "targetUid" to "${me.uid}", "roomUid" to "${room.uid}")
        fun banner(count: String) = RoomScreen.find(screen.activity.window.decorView) { it is ComboGiftItemView && it.isShown && count in texts(it) } as ComboGiftItemView?
        give()
        assertTrue(waitFor { banner("x2") != null })
        val banner = banner("x2")!!
        assertTrue(texts(banner).containsAll(listOf("Olga", "Sent to ${me.nick}", "2")))
        val tabs = screen.view<ViewGroup>(R.id.message_channel_view).getChildAt(0)
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertTrue(top(banner) >= top(tabs) + tabs.height && top(banner) + banner.height <= top(screen.view(R.id.bottom_view)))
        assertTrue(banner.binding.giftIcon.width > 0 && banner.binding.giftIcon.x >= banner.binding.contentText.x + banner.binding.contentText.width)
        assertTrue(waitFor { pictureShown(banner.binding.giftIcon) != null })
        give()
        assertTrue(waitFor { banner("x4") != null })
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
