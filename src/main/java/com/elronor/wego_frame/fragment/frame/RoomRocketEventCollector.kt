/*
 * When a rocket reward event arrives and the current user owns the room, asks the fragment to
 * request the draw result for the reward's grade and gift model.
 */
package com.elronor.wego_frame.fragment.frame

import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IRoomDetailView
import com.elronor.wego_core.im.event.rocket.RoomRocketEvent
import com.elronor.wego_core.manager.room.AvRoomDataManager

/**
 * 火箭奖励通知，房主请求抽奖结果
 */
class RoomRocketEventCollector(private val fragment: BaseRoomDetailFragment<*, *>) {

    fun onRoomRocketEvent(event: RoomRocketEvent) {
        // A null type ends handling, and only "roomRocketReward" events go further.
        val type = event?.type ?: return
        if (type == "roomRocketReward") {
            val model = event.roomRocketBlowUpRewardModel ?: return
            // A missing uid is checked as 0, and a missing grade is sent as 1.
            if (AvRoomDataManager.get().isOwner(model.uid ?: 0L)) {
                fragment.onRequestRoomRocketDrawResult(model.grade ?: 1, model.toRoomRocketGiftModel())
            }
        }
    }
}
