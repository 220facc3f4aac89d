/*
 * Represents room rocket updates as events: four factories each set a type tag and fill at most
 * one of the two optional models, so a receiver reads whichever field matches type.
 */
package com.elronor.wego_core.im.event.rocket

import com.elronor.wego_core.frame.bean.rocket.RoomRocketBlowUpRewardModel
import com.elronor.wego_core.frame.bean.rocket.RoomRocketModel

/**
 * 直播间火箭消息
 */
class RoomRocketEvent(val type: String, val roomRocketModel: RoomRocketModel? = null, val roomRocketBlowUpRewardModel: RoomRocketBlowUpRewardModel? = null) {
    companion object {
        const val ROOM_ROCKET_GET = "roomRocketGet"
        const val ROOM_ROCKET_BLOW_UP = "roomRocketBlowUp"
        const val ROOM_ROCKET_DEL = "roomRocketDel"
        const val ROOM_ROCKET_REWARD = "roomRocketReward"

        /**
         * Only roomRocketModel is set; roomRocketBlowUpRewardModel stays null.
         */
        fun roomRocketGet(roomRocketModel: RoomRocketModel): RoomRocketEvent {
            return RoomRocketEvent(ROOM_ROCKET_GET, roomRocketModel = roomRocketModel)
        }

        /**
         * Blow-up and reward events carry the same model type and differ only in their tag.
         */
        fun roomRocketBlowUp(roomRocketBlowUpRewardModel: RoomRocketBlowUpRewardModel): RoomRocketEvent {
            return RoomRocketEvent(ROOM_ROCKET_BLOW_UP, roomRocketBlowUpRewardModel = roomRocketBlowUpRewardModel)
        }

        /**
         * Deletion carries no payload, so both model fields are null.
         */
        fun roomRocketDel(): RoomRocketEvent {
            return RoomRocketEvent(ROOM_ROCKET_DEL)
        }

        fun roomRocketReward(roomRocketBlowUpRewardModel: RoomRocketBlowUpRewardModel): RoomRocketEvent {
            return RoomRocketEvent(ROOM_ROCKET_REWARD, roomRocketBlowUpRewardModel = roomRocketBlowUpRewardModel)
        }
    }
}
