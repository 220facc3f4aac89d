/*
 * Keeps the floating minimized room view in step with room events on the top activity. Entering a
 * voice room while another screen is on top attaches the view and loads the avatar. Failing to
 * enter, leaving, being kicked or an undone entry hides and detaches the view. A kick with reason
 * 4 from an audio room also shows a tip dialog after a delay.
 */
package com.elronor.wego_frame.lifecycle

import com.dylanc.longan.mainThread
import com.elronor.wego_component.ext.getDecorView
import com.elronor.wego_core.R
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_frame.activity.RoomFrameActivity
import com.blankj.utilcode.util.StringUtils

internal suspend fun RoomFrameMinimizeLifecycleCallbacks.handleRoomEvent(event: RoomEvent) {
    // topActivity is read from the companion object, not from this instance.
    val tracker = RoomFrameMinimizeLifecycleCallbacks
    when(event.type) {
        "EFFECTIVELY_ENTER_ROOM" -> {
            val roomInfo = event.roomInfo ?: return
            when {
                // When the room screen itself is on top, the view only gets the new room state and
                // nothing is attached.
                tracker.topActivity is RoomFrameActivity -> {
                    minimizeView?.setTempRoomState(roomInfo)
                }
                // Order matters: this branch is reached only when the top activity is not
                // RoomFrameActivity.
                roomInfo.type == RoomType.VOICE -> {
                    tracker.topActivity?.let {
                        attachMinimizeView(it.getDecorView())
                    }
                    minimizeView?.loadAvatar(roomInfo.avatar)
                }
                else -> {
                    minimizeView?.hide()
                    tracker.topActivity?.let {
                        detachMinimizeView(it.getDecorView())
                    }
                }
            }
        }
        "ENTER_ROOM_FAIL",
        "ROOM_EXIT_EVENT",
        "KICK_OUT_ROOM",
        "ENTER_ROOM_UNDONE" -> {
            minimizeView?.hide()
            tracker.topActivity?.let {
                detachMinimizeView(it.getDecorView())
            }
            // Only a kick goes on to check the reason; the other three types stop after detaching.
            if(event.type == "KICK_OUT_ROOM") {
                val wrapper = event.memberKickedWrapper ?: return
                if(
                        wrapper.memberKicked.reasonNo == 4
                        && wrapper.isAudioRoom
                ) {
                    // Room owners and other members get different messages.
                    val content = StringUtils.getString(if(wrapper.isRoomOwner) {
                                R.string.violation_of_rules_your_room_has_been_close_by_the_system
                            } else {
                                R.string.violation_of_rules_the_room_has_been_close_by_the_system
                            })
                    // Posts the dialog to the main thread after 500 ms.
                    mainThread(500L, ShowTipsDialogAction(content))
                }
            }
        }
    }
}
