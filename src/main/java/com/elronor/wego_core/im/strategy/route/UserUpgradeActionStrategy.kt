/*
 * Handles levelUp messages by parsing a UserUpgrade from the JSON string in custom.data and
 * sending it as a UserUpgradeEvent; a message without custom or data is dropped.
 */
package com.elronor.wego_core.im.strategy.route

import com.elronor.wego_core.im.bean.level.UserUpgrade
import com.elronor.wego_core.im.event.level.UserUpgradeEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_framework.parse.Json
import com.drake.channel.sendEvent
import com.elronor.wego_core.moshi.manager.MoshiKit

/**
 * 用户升级消息
 */
@Routers(route = ["levelUp"])
class UserUpgradeActionStrategy : ImStrategy() {

    override fun direct(route: String, roomId: String, reqData: Json) {
        // 解析 custom.data
        val upgrade = (if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) MoshiKit.fromJson(UserUpgrade::class.java, custom.str("data")) else null
        } else null)
            ?: return
        // Nothing is stored here; the event carries the parsed bean unchanged.
        sendEvent(UserUpgradeEvent.init(upgrade), null)
    }

}
