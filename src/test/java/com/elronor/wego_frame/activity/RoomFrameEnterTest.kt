package com.elronor.wego_frame.activity

import android.content.Intent
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment
import com.elronor.wego_framework.im.manager.WebSocketManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 24: opening a room card enters the room over the room IM: the backend counts me in and the room screen shows the room.
 * Job 26: taking seat 0 puts me on it at the backend and in the room's seat list.
 * Job 28: a text sent from the room's input bar comes back over the room IM into the room's message list.
 * (One test: the room IM, the RTC stand-in and the room data are statics that one entry sets up.)
 */
@RunWith(RobolectricTestRunner::class)
class RoomFrameEnterTest {
    @get:Rule val session = BackendSession()

    @After
    fun tearDown() {
        // leave the room: its data and the room IM connection (statics of the JVM) go
        AvRoomDataManager.get().release()
        WebSocketManager.destroy()
    }

    @Test
    fun visitorEntersTakesASeatAndChats() {
        // blankj's activity list on this app, the room IM client on this backend
        session.forGames()
        val me = session.login()
        // signed in, the app logs in to the room IM (as the home screen does before a room card is tapped)
        assertTrue(waitFor { !ReUsedSocketFactory.isDisConnect() })
        val room = session.server.state.roomOf(session.server.state.newUser().uid).apply { open = true; title = "Evening talk" }
        val intent = Intent(session.app, RoomFrameActivity::class.java).putExtra("roomInfoPreloadModel", RoomInfoPreloadModel(room.uid))
        val activity = Robolectric.buildActivity(RoomFrameActivity::class.java, intent).setup().get()

        assertTrue(waitFor { me.uid in room.members && AvRoomDataManager.get().currentRoomInfo != null })
        assertEquals("Evening talk", AvRoomDataManager.get().currentRoomInfo!!.title)
        assertTrue(waitFor { activity.supportFragmentManager.fragments.any { it is AudioRoomDetailsFragment } })
        val details = activity.supportFragmentManager.fragments.filterIsInstance<AudioRoomDetailsFragment>().single()
        assertTrue(!activity.isFinishing)

        details.mvpPresenter.operateUpMicro(0)
        assertTrue(waitFor { room.mic(0).uid == me.uid && AvRoomDataManager.get().isOnMic(me.uid) })

        val input = details.getInputMsgView()!!.binding
        input.inputEditText.setText("hello room")
        input.sendTextView.performClick()
        assertTrue(waitFor { IMNetEaseManager.get().cacheMessages.any { it.content == "hello room" && it.imChatRoomMember?.uid == me.uid } })
    }
}
