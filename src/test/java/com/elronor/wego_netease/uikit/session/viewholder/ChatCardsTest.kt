/*
 * Delivers five custom-attachment messages from Alice and one official-account notice, then taps
 * each card in the chat and checks what it starts or changes. invite builds a game invite that
 * points at a Game only through its id, put in lookRoomId. The local card function scrolls the
 * message list until a position is bound. join taps a card and then the confirm button it brings
 * up. Results are read from the games' players on the server, from toasts, and from the intents
 * that nextStarted returns.
 */
package com.elronor.wego_netease.uikit.session.viewholder

import android.view.View
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.Game
import com.elronor.wego_core.frame.bean.AudioChannel
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.LorradorGameShareInfo
import com.elronor.wego_core.netease.bean.GiveGoodsResult
import com.elronor.wego_netease.attachment.GoodsGiveAttachment
import com.elronor.wego_netease.attachment.LorradorGameInviteAttachment
import com.elronor.wego_netease.attachment.RoomSharedAttachment
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_core.share.bean.ShareToModel
import com.elronor.wego_frame.activity.RoomFrameActivity
import com.elronor.wego_netease.messagesTab
import com.elronor.wego_netease.openNext
import com.elronor.wego_netease.row
import com.elronor.wego_netease.sendAs
import com.elronor.wego_netease.toast
import com.elronor.wego_setting.activity.func.DressUpBackpackActivity
import com.elronor.wego_web.activity.CommonWebViewActivity
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import com.netease.nimlib.local.LocalIm
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.recyclerview.widget.RecyclerView

@RunWith(RobolectricTestRunner::class)
class ChatCardsTest {
    @get:Rule val session = BackendSession()

    /**
     * Only lookRoomId depends on the game. The other fields are the same for every invite.
     */
    private fun invite(game: Game) = LorradorGameInviteAttachment(76, 76).apply {
        _lorradorGameShareInfo = LorradorGameShareInfo(playUserNum = 2, afterChannelId = "", audioChannel = AudioChannel.ARTC,
            lookRoomId = game.id.toString(), gameType = GameType.Ludo)
    }

    /**
     * In a chat, a game invite joins the friend's game and opens its prepare screen, a
     * dress-up card opens the backpack and a shared room's card enters that room; an invite to a
     * full game or to one that is over is refused. The official account's activity notice opens its page.
     */
    @Test
    fun cardsJoinTheGameOpenTheBackpackAndTheNoticePage() {
        val backend = session.server.state
        val alice = backend.newUser().apply { nick = "Alice" }
        val me = session.login()
        // The open game has one player, Alice.
        val open = Game(backend.nextId(), 1001, alice.uid, 0, 2).apply { modeType = 2; players += alice.uid }
        // The full game has Alice and a second new user.
        val full = Game(backend.nextId(), 1001, alice.uid, 0, 2).apply { modeType = 2; players += alice.uid; players += backend.newUser().uid }
        // The over game differs from the open one only by state = 2. The test expects the app to
        // refuse it as closed.
        val over = Game(backend.nextId(), 1001, alice.uid, 0, 2).apply { modeType = 2; players += alice.uid; state = 2 }
        // The games are stored in backend.games under their ids, so an invite's lookRoomId can be
        // resolved to them.
        listOf(open, full, over).forEach { backend.games[it.id] = it }
        // The send order sets the adapter positions used below: 0 is the full invite, 1 the
        // dress-up, 2 the open invite, 3 the room and 4 the over invite.
        sendAs(alice, me, "", invite(full))
        sendAs(alice, me, "", GoodsGiveAttachment(54, 541).apply { _giveGoodsResult = GiveGoodsResult(alice.uid, "Alice", "", 1, dressUpCount = 7) })
        sendAs(alice, me, "", invite(open))
        sendAs(alice, me, "", RoomSharedAttachment(52, 521).apply { _shareToModel = ShareToModel(me.uid, alice.uid, title = "Alice's talk") })
        sendAs(alice, me, "", invite(over))
        // The app's server sends notices from the official account as their JSON.
        val notice = """{"first":10,"second":101,"data":{"title":"Summer party","desc":"Join us","webUrl":"https://example.org/party"}}"""
        // The lambda supplies the attachment's one JSON method and returns notice as it stands.
        // The message is sent from the account "100000" into a separate chat.
        LocalIm.get().sendAs("100000", MessageBuilder.createCustomMessage(me.uid.toString(), SessionTypeEnum.P2P, MsgAttachment { notice }))

        val home = session.messagesTab("Alice")
        row(home.window.decorView, "Alice").performClick()
        val chat = session.openNext()

        // The cards in the order they came: the full game's invite, the dress-up, the open game's invite, the room, the ended game's invite.
        val list = chat.findViewById<RecyclerView>(R.id.messageListView)
        // A RecyclerView binds holders only for positions near the screen, so the list scrolls
        // first and waits until the holder exists.
        fun card(position: Int): View {
            list.scrollToPosition(position)
            assertTrue(waitFor { list.findViewHolderForAdapterPosition(position) != null })
            return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.message_item_content)
        }
        fun join(card: View) {
            card.performClick()
            assertTrue(waitFor { chat.findViewById<View>(R.id.confirm_text_view) != null })
            chat.findViewById<View>(R.id.confirm_text_view).performClick()
        }
        // The chat holds exactly five items. The notice belongs to the "100000" chat, not this
        // one.
        assertTrue(waitFor { list.adapter?.itemCount == 5 })
        card(1).findViewById<View>(R.id.check_in_backpack_text_view).performClick()
        assertEquals(DressUpBackpackActivity::class.java.name, nextStarted(session.app)?.component?.className)
        join(card(0))
        assertTrue(waitFor { session.app.getString(R.string.lorrador_game_room_is_full) in toast() })
        // A refused join must not add me to the full game.
        assertFalse(me.uid in full.players)
        // Position 4 is the invite to the game that is over.
        join(card(4))
        assertTrue(waitFor { session.app.getString(R.string.lorrador_game_room_is_closed) in toast() })
        assertFalse(me.uid in over.players)
        join(card(2))
        // Joining the open game adds me to its players on the server before the prepare screen
        // opens.
        assertTrue(waitFor { me.uid in open.players })
        assertEquals(LorradorGamePrepareActivity::class.java.name, nextStarted(session.app)?.component?.className)
        join(card(3))
        val room = nextStarted(session.app)
        assertEquals(RoomFrameActivity::class.java.name, room?.component?.className)
        // The room entered is the one for the second uid passed to ShareToModel, which is Alice's.
        assertEquals(alice.uid, room?.getParcelableExtra<RoomInfoPreloadModel>("roomInfoPreloadModel")?.roomUid)

        // The official account's chat is listed under its id, "100000".
        val secretary = session.messagesTab("100000")
        row(secretary.window.decorView, "100000").performClick()
        val notices = session.openNext()
        assertTrue(waitFor { "Summer party" in texts(notices.window.decorView) })
        row(notices.window.decorView, "Summer party").findViewById<View>(R.id.message_item_content).performClick()
        val page = nextStarted(session.app)
        assertEquals(CommonWebViewActivity::class.java.name, page?.component?.className)
        // The URL comes from the webUrl field in the notice's data.
        assertEquals("https://example.org/party", page?.getStringExtra("webUrl"))
    }
}
