/*
 * Handles visitorNew messages: the JSON string in custom.data becomes a VisitorsNew bean, which is
 * sent as a VisitorsUpdateEvent and is not stored.
 */
package com.elronor.wego_core.im.strategy.route

import com.elronor.wego_core.im.bean.visitors.VisitorsNew
import com.elronor.wego_core.im.event.visitors.VisitorsUpdateEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_framework.parse.Json
import com.drake.channel.sendEvent
import com.elronor.wego_core.moshi.manager.MoshiKit

/**
 * 访客 - 新访客提醒信息
 */
@Routers(
    route = ["visitorNew"]
)
class VisitorsUpdateStrategy : ImStrategy() {

    override fun direct(route: String, roomId: String, reqData: Json) {
        // 解析 custom.data
        val visitorsNew = (if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            // A missing custom object or data field yields null, so the handler returns without
            // sending anything.
            if (custom.has("data")) MoshiKit.fromJson(VisitorsNew::class.java, custom.str("data")) else null
        } else null)
            ?: return
        sendEvent(VisitorsUpdateEvent.init(visitorsNew), null)
    }
}
