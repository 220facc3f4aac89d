/*
 * Applies a full mic-queue snapshot from the AllQueueMemberUpdateNotice route to the seats held in
 * AvRoomDataManager. The payload under custom.data is parsed into AllQueueMemberInfo, and if
 * custom or data is missing, or parsing yields null, nothing runs. Each seat in mMicQueueMemberMap
 * is then updated in place. The RTC role drops to audience when a seat that isOwner matches is
 * cleared, and a single room event ends the handling.
 */
package com.elronor.wego_core.im.strategy.route

import androidx.core.util.forEach
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.frame.bean.AllQueueMemberInfo
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.rtc.bean.RtcRole
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_framework.parse.Json
import com.drake.channel.sendEvent
import com.elronor.wego_core.moshi.manager.MoshiKit

@Routers(route = ["AllQueueMemberUpdateNotice"], printLog = true)
class AllQueueMemberUpdateNoticeActionStrategy : ImStrategy() {

    override fun direct(route: String, roomId: String, reqData: Json) {

        var allQueueMemberInfo: AllQueueMemberInfo? = null
        if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) {
                allQueueMemberInfo = MoshiKit.fromJson(AllQueueMemberInfo::class.java, custom.str("data"))
            }
        }

        allQueueMemberInfo?.run {
            // Sorting by position lets the key + 1 lookup below line seats up with entries. A null
            // roomMicVos also takes the empty branch.
            val mics = roomMicVos?.sortedBy { it.position }

            // With no mic list, seats only lose their occupant when isAllDownMic() is set. micInfo
            // keeps its old value.
            if (mics.isNullOrEmpty()) {

                AvRoomDataManager.get().mMicQueueMemberMap.forEach { _, value ->
                    val account = value.chatRoomMember?.account.toString()
                    value.apply {
                        chatRoomMember = if (isAllDownMic()) null else chatRoomMember
                    }
                    // The account was read before the seat was cleared, so this check still sees
                    // the former occupant.
                    if (AvRoomDataManager.get().isOwner(account) && isAllDownMic()) {
                        RtcEngineManager.get().setRole(0, RtcRole.audience)
                    }
                }

            } else {

                // The sorted mic list is indexed by queue key + 1
                AvRoomDataManager.get().mMicQueueMemberMap.forEach { key, value ->
                    mics.getOrNull(key + 1)?.let {
                        // Example: with three sorted entries, key 0 takes entry 1 and key 1 takes
                        // entry 2. Key 2 finds nothing through getOrNull, so its seat, occupant
                        // included, stays as it was.
                        val account = value.chatRoomMember?.account.toString()
                        value.apply {
                            this.chatRoomMember = if (isAllDownMic()) null else this.chatRoomMember
                            this.micInfo = it
                        }
                        if (AvRoomDataManager.get().isOwner(account) && isAllDownMic()) {
                            RtcEngineManager.get().setRole(0, RtcRole.audience)
                        }
                    }
                }
            }

            // One event goes out per notice, after all seats are updated. It is a downMic for the
            // current user when everyone was taken off mic, and a general queue change otherwise.
            if (isAllDownMic()) {
                sendEvent(RoomEvent.downMic(CoreManager.getCore(IAuthCore::class.java).currentUid.toString(), -2), null)
            } else {
                sendEvent(RoomEvent.micQueueStateChanged(-2), null)
            }
        }
    }

}
