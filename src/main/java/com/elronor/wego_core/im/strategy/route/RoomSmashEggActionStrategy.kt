/*
 * Turns an eggsBannerGift notice into a smash egg banner event. The banner JSON under custom.data
 * is parsed into SmashEggBannerInfo and posted through sendEvent.
 */
package com.elronor.wego_core.im.strategy.route

import com.elronor.wego_core.frame.bean.SmashEggBannerInfo
import com.elronor.wego_core.im.event.egg.RoomSmashEggEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_framework.parse.Json

import com.drake.channel.sendEvent
import com.elronor.wego_core.moshi.manager.MoshiKit

@Routers(route = ["eggsBannerGift"])
class RoomSmashEggActionStrategy : ImStrategy() {
    public override fun direct(route: String, roomId: String, reqData: Json) {
        var content: SmashEggBannerInfo? = null
        if (reqData.has("custom")) {
            val customJson = reqData.json_ok("custom")
            if (customJson.has("data")) {
                content = MoshiKit.fromJson<SmashEggBannerInfo>(
                    SmashEggBannerInfo::class.java,
                    customJson.str("data")
                )
            }
        }
        // Without a custom or data key, or if parsing yields null, no banner is posted.
        if (content == null) return
        sendEvent(
            RoomSmashEggEvent.roomSmashEgg(content), null
        )
    }
}
