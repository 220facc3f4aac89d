package com.elronor.wego_core.manager.room

import com.elronor.wego_framework.parse.Json
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 104: room IM pushes as the socket hands them on: dealChatMessage routes them to their strategy. */
@RunWith(RobolectricTestRunner::class)
class RoomImEventTest {

    private fun push(roomId: String, banType: Int) = dealChatMessage(
        Json.parse("""{"route":"bannedToPostNotice","req_data":{"room_id":"$roomId","custom":{"data":"$banType"}}}""")
    )

    @Test
    fun banNoticeStopsAndRestoresSending() {
        push("7", 2)
        assertTrue(AvRoomDataManager.get().isBanSendMsg())
        push("7", 1)
        assertFalse(AvRoomDataManager.get().isBanSendMsg())
    }

    @Test
    fun roomPushWithoutRoomIdIsDropped() {
        push("7", 2)
        push("", 1)
        assertTrue(AvRoomDataManager.get().isBanSendMsg())
    }
}
