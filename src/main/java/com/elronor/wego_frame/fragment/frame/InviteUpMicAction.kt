/*
 * Wraps, as a no-argument callback, the presenter call that accepts an invitation to a mic seat,
 * using the seat position from the queue message.
 */
package com.elronor.wego_frame.fragment.frame

import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IRoomDetailView
import com.elronor.wego_core.frame.bean.RoomQueueMsg

class InviteUpMicAction(
    private val fragment: BaseRoomDetailFragment<*, *>,
    private val roomQueueMsg: RoomQueueMsg
) : () -> Unit {

    override fun invoke() {
        // uid and operatorUid are passed as strings built with String.valueOf.
        fragment.getMvpPresenter().beInviteUpMicroAndSwitchAudioState(
            roomQueueMsg.micPosition,
            java.lang.String.valueOf(roomQueueMsg.uid),
            java.lang.String.valueOf(roomQueueMsg.operatorUid)
        )
    }
}
