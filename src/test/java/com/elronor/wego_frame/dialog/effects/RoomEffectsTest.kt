package com.elronor.wego_frame.dialog.effects

import android.view.View
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_frame.RoomScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 38: the room's tools turn the fun banners and the gift effects off (after a confirmation) and on again. */
@RunWith(RobolectricTestRunner::class)
class RoomEffectsTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    @Test
    fun switchesTurnOffAndOn() {
        val me = screen.login()
        val room = session.server.state.roomOf(me.uid).apply { title = "My talk" }
        screen.enter(room)
        DemoCache.saveRoomFunBannerSwitch(true)
        DemoCache.saveRoomFunGiftEffectSwitch(true)
        val tools = { screen.view<View>(R.id.iv_room_more).performClick() }
        val confirm = screen.activity.getString(com.elronor.wego_component.R.string.confirm)

        tools(); screen.tap(screen.activity.getString(R.string.room_function_turn_off_banner)); screen.tap(confirm)
        assertTrue(waitFor { !DemoCache.getRoomFunBannerSwitch() })
        tools(); screen.tap(screen.activity.getString(R.string.room_function_turn_off_gift_effect)); screen.tap(confirm)
        assertTrue(waitFor { !DemoCache.getRoomFunGiftEffectSwitch() })
        assertTrue(DemoCache.getRoomFunBannerSwitch().not())

        tools(); screen.tap(screen.activity.getString(R.string.room_function_turn_on_banner))
        assertTrue(waitFor { DemoCache.getRoomFunBannerSwitch() })
        assertFalse(DemoCache.getRoomFunGiftEffectSwitch())
    }
}
