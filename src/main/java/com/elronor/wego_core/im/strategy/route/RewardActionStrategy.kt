/*
 * Posts a REWARD_RECEIVED reward event for each todaySendGold notice; the payload, room and route
 * are not read.
 */
package com.elronor.wego_core.im.strategy.route

import com.elronor.wego_core.im.event.reward.RewardEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_framework.parse.Json

import com.drake.channel.sendEvent

@Routers(route = ["todaySendGold"])
class RewardActionStrategy : ImStrategy() {
    public override fun direct(route: String, roomId: String, reqData: Json) {
        sendEvent(RewardEvent.init("REWARD_RECEIVED"), null)
    }
}
