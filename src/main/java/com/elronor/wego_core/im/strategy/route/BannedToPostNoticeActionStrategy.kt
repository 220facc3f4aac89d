/*
 * Sets the room's ban-on-sending flag from the code found under custom.data on the
 * bannedToPostNotice route.
 */
package com.elronor.wego_core.im.strategy.route

import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_framework.parse.Json
import com.elronor.wego_core.moshi.manager.MoshiKit

@Routers(route = ["bannedToPostNotice"])
class BannedToPostNoticeActionStrategy : ImStrategy() {

    override fun direct(route: String, roomId: String, reqData: Json) {
        // The default is 1, so a notice without custom.data lifts the ban. A null parse result
        // also counts as not banned, because only the value 2 sets it.
        var banType: Int? = 1
        if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) {
                banType = MoshiKit.fromJson(Int::class.javaObjectType, custom.str("data"))
            }
        }
        AvRoomDataManager.get().setBanSendMsg(banType == 2)
    }
}
