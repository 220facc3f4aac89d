/*
 * Turns a sendUploadLogNotice message into a LogResult and sends it as an UploadLogEvent; its
 * route is registered with printLog set to true.
 */
package com.elronor.wego_core.im.strategy.route

import com.elronor.wego_core.im.bean.log.LogResult
import com.elronor.wego_core.im.event.log.UploadLogEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json
import com.drake.channel.sendEvent

/**
 * 上传日志
 */
@Routers(route = ["sendUploadLogNotice"], printLog = true)
class UploadLogActionStrategy : ImStrategy() {

    override fun direct(route: String, roomId: String, reqData: Json) {
        // Unlike the other routes, the whole reqData text is parsed rather than a custom.data
        // string; a JSON null yields null, and no event is sent.
        val logResult = MoshiKit.getMoshi()
            .adapter(LogResult::class.java)
            .fromJson(reqData.toString())
            ?: return
        sendEvent(UploadLogEvent.init(logResult), null)
    }
}
