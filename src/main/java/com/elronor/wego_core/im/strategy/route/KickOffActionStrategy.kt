/*
 * Handles the kickoff route by parsing the whole payload as KickOff and tearing down the session.
 * Listeners get a userBeBanByAdmin event, room data is released, the auth core signs the user out
 * and the reused socket is destroyed, in that order. A null parse result stops everything.
 */
package com.elronor.wego_core.im.strategy.route

import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.im.bean.kickoff.KickOff
import com.elronor.wego_core.im.event.kickoff.KickOffEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_framework.parse.Json
import com.drake.channel.sendEvent

@Routers(route = ["kickoff"], printLog = true)
class KickOffActionStrategy : ImStrategy() {

    override fun direct(route: String, roomId: String, reqData: Json) {
        val kickOff = MoshiKit.getMoshi().adapter(KickOff::class.java).fromJson(reqData.toString())
                ?: return
        // The two branches differ only in the auth call: errorNo 100501 uses forceOffline, and any
        // other value uses logout.
        if (kickOff.errorNo == 100501) {
            sendEvent(KickOffEvent.userBeBanByAdmin(kickOff), null)
            AvRoomDataManager.get().release()
            CoreManager.getCore(IAuthCore::class.java).forceOffline()
            ReUsedSocketFactory.destroy()
        } else {
            sendEvent(KickOffEvent.userBeBanByAdmin(kickOff), null)
            AvRoomDataManager.get().release()
            CoreManager.getCore(IAuthCore::class.java).logout()
            ReUsedSocketFactory.destroy()
        }
    }
}
