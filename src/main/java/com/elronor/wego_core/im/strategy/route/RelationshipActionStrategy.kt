/*
 * Turns an intimacyBindSuccess notice into a relationship banner event. The banner JSON sits under
 * custom.data, and the event is posted only when that string parses into RelationshipBannerInfo.
 */
package com.elronor.wego_core.im.strategy.route

import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.relationship.bean.RelationshipBannerInfo
import com.elronor.wego_core.relationship.event.RelationshipEvent
import com.elronor.wego_framework.parse.Json

import com.drake.channel.sendEvent
import com.elronor.wego_core.moshi.manager.MoshiKit

@Routers(route = ["intimacyBindSuccess"], group = "RelationshipActionStrategy")
class RelationshipActionStrategy : ImStrategy() {

    companion object {
        const val TAG = "RelationshipActionStrategy"
    }

    public override fun direct(route: String, roomId: String, reqData: Json) {
        var content: RelationshipBannerInfo? = null
        if (reqData.has("custom")) {
            // Each key is checked with has before it is read. A missing custom or data key, or a
            // payload that parses to null, leaves content null and nothing is posted.
            val customJson = reqData.json_ok("custom")
            if (customJson.has("data")) {
                content = MoshiKit.fromJson<RelationshipBannerInfo>(
                    RelationshipBannerInfo::class.java,
                    customJson.str("data")
                )
            }
        }
        if (content == null) return
        sendEvent(
            RelationshipEvent.relationBannerNotify(content), null
        )
    }
}
