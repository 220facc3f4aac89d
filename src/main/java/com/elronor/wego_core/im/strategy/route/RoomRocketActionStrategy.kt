/*
 * Turns four room rocket notices into RoomRocketEvent posts. The diamond, blow-up and reward
 * routes each parse custom.data into a model, stamp it with the notice's top-level timestamp and
 * post it. The delete route posts roomRocketDel with no payload. Blow-up and reward share
 * RoomRocketBlowUpRewardModel and differ only in the event they post.
 */
package com.elronor.wego_core.im.strategy.route

import com.elronor.wego_core.frame.bean.rocket.RoomRocketBlowUpRewardModel
import com.elronor.wego_core.frame.bean.rocket.RoomRocketModel
import com.elronor.wego_core.im.event.rocket.RoomRocketEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_framework.parse.Json

import com.drake.channel.sendEvent
import com.elronor.wego_core.moshi.manager.MoshiKit

@Routers(route = ["roomRocketDiamond_10", "roomRocketBlowUp_10", "roomRocketDel_10", "roomRocketReward"], group = "RoomRocketActionStrategy")
class RoomRocketActionStrategy : ImStrategy() {
    public override fun direct(route: String, roomId: String, reqData: Json) {
        // Routes are matched by exact string; a route outside the four listed falls through every
        // branch and posts nothing.
        if ("roomRocketDiamond_10" == route) {
            var model: RoomRocketModel? = null
            if (reqData.has("custom")) {
                val customObj = reqData.json_ok("custom")
                if (customObj.has("data")) {
                    model = MoshiKit.fromJson<RoomRocketModel>(
                        RoomRocketModel::class.java,
                        customObj.str("data")
                    )
                }
            }
            // A missing custom or data key, or a payload that parses to null, leaves model null,
            // so no event is posted for that notice.
            if (model == null) return
            // The timestamp comes from the outer notice, not from the parsed data, and overwrites
            // whatever the model held.
            model.timestamp = reqData.optLong("timestamp")
            sendEvent(RoomRocketEvent.roomRocketGet(model), null)
        } else if ("roomRocketBlowUp_10" == route) {
            var model: RoomRocketBlowUpRewardModel? = null
            if (reqData.has("custom")) {
                val customObj = reqData.json_ok("custom")
                if (customObj.has("data")) {
                    model = MoshiKit.fromJson<RoomRocketBlowUpRewardModel>(
                        RoomRocketBlowUpRewardModel::class.java,
                        customObj.str("data")
                    )
                }
            }
            if (model == null) return
            model.timestamp = reqData.optLong("timestamp")
            sendEvent(RoomRocketEvent.roomRocketBlowUp(model), null)
        } else if ("roomRocketDel_10" == route) {
            // Deletion carries no data, so the payload is never read.
            sendEvent(RoomRocketEvent.roomRocketDel(), null)
        } else if ("roomRocketReward" == route) {
            var model: RoomRocketBlowUpRewardModel? = null
            if (reqData.has("custom")) {
                val customObj = reqData.json_ok("custom")
                if (customObj.has("data")) {
                    model = MoshiKit.fromJson<RoomRocketBlowUpRewardModel>(
                        RoomRocketBlowUpRewardModel::class.java,
                        customObj.str("data")
                    )
                }
            }
            if (model == null) return
            model.timestamp = reqData.optLong("timestamp")
            sendEvent(RoomRocketEvent.roomRocketReward(model), null)
        }
    }

    companion object {
        const val TAG = "RoomRocketActionStrategy"
    }
}
