/*
 * Opens the room described by each received ImplicitRoom through the activity's room frame service
 * provider.
 */
package com.elronor.wego_main.activity

import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.main.implicit.ImplicitRoom

// 隐性房间启动的处理
internal class ImplicitRoomLaunchAction(private val activity: MainActivity) : (ImplicitRoom) -> Unit {

    override fun invoke(room: ImplicitRoom) {
        launchRoom(room)
    }

    private fun launchRoom(it: ImplicitRoom) {
        // A room whose roomType is null opens as RoomType.VOICE.
        activity.roomFrameServiceProvider.launch(it.uid, it.roomType ?: RoomType.VOICE)
    }
}
