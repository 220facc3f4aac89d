/*
 * Entry point for room chat messages. dealChatMessage reads route and req_data from the incoming
 * Json, logs the whole message when StrategyProviders allows that route, then passes route and
 * payload to processJsonData. processJsonData checks the room id and hands route, room id and
 * payload to whatever strategy StrategyProviders returns for the route.
 */
package com.elronor.wego_core.manager.room

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.im.strategy.StrategyProviders
import com.elronor.wego_framework.parse.Json

/**
 * 处理网易云的房间聊天消息
 */

/**
 * 处理房间内的消息
 */
internal fun dealChatMessage(json: Json) {
    json.also {
        val route = it.str("route")
        val reqData = it.json("req_data")
        // A blank route or missing req_data stops the message here, so no strategy is asked for
        // it.
        if (route.isNullOrEmpty() || null == reqData) {
            LogUtil.e("room_log--->IM", "dealChatMessage route is $route or req_data is $reqData")
            return
        }

        printRouteData(route, it)

        // 处理自定义消息
        processJsonData(route, reqData)
    }
}

/**
 * 判断是否是房间的 Route.
 */
private fun isRoomRoute(route: String): Boolean {
    // Every route except sendNotice counts as a room route and needs a room id.
    return !(route == "sendNotice")
}

/**
 * 过滤指定的 Route 外打印数据.
 */
private fun printRouteData(route: String, json: Json) {
    val logEnable = StrategyProviders.filterRoute(route)
    if (logEnable) {
        LogUtil.i("room_log--->IM", json.toString())
    }
}

private fun processJsonData(route: String, json: Json) {
    // "-1" is passed as the fallback, so the empty check below rejects only a room_id that reads
    // as an empty string.
    val roomId = json.optString("room_id", "-1")
    // A sendNotice message goes on even with an empty room id.
    if (roomId.isEmpty() && isRoomRoute(route)) {
        LogUtil.e("room_log--->IM", "processJsonData route is $route roomId is null or empty!")
        return
    }
    val imStrategy = StrategyProviders.providerStrategy(route)
    // If no strategy exists for the route, the message is dropped without a log.
    imStrategy?.forward(route, roomId, json)
}
