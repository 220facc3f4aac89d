/*
 * Handles mic seat member notices. Type 1 seats a parsed member at a position and type 2 clears
 * one; both change the shared seat map in AvRoomDataManager. When isOwner accepts the affected
 * account, they also adjust the role and mute flags on RtcEngineManager. The UI is then told
 * through a RoomEvent. When a member is seated, the first other seat holding the same account is
 * cleared and reported with switchMic before the upMic event for the new seat.
 */
package com.elronor.wego_core.im.strategy.route

import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.elronor.wego_core.im.bean.init.RtcInfo
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.rtc.bean.RtcRole
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_framework.bugly.QueueChangedRoomInfoNullPointException
import com.elronor.wego_framework.parse.Json

import com.drake.channel.sendEvent
import com.elronor.wego_core.moshi.manager.MoshiKit

@Routers(route = ["QueueMemberUpdateNotice"], printLog = true)
class QueueChangedActionStrategy : ImStrategy() {
    /**
     * key is the mic position and value is the member JSON. A type other than 1 or 2 is ignored.
     * Type 2 passes the position as a string, which downMicroQueue parses back to the same Int.
     */
    public override fun direct(route: String, roomId: String, reqData: Json) {
        val key = reqData.num("key")
        val value = reqData.str("value")
        val rtcInfoJson = reqData.str("rtcInfo")
        val type = reqData.num("type")
        LogUtil.i(
            "room_log--->IM",
            "chatRoomQueueChangeNotice ---> type(1：更新key 2：删除) = $type ; micPosition : $key"
        )
        when (type) {
            1 -> upMicroQueue(value, rtcInfoJson!!, key)
            2 -> downMicroQueue(key.toString())
        }
    }

    /**
     * 上麦逻辑处理
     */
    private fun upMicroQueue(value: String?, rtcInfoJson: String?, key: Int) {
        // An empty or missing member payload sets the local RTC role to audience and leaves the
        // seat map unchanged.
        if (value == null || value.isEmpty()) {
            RtcEngineManager.get().setRole(0, RtcRole.audience)
            return
        }
        val factroy = AvRoomDataManager.get()
        val roomQueueInfos = factroy.mMicQueueMemberMap
        var currentMember: ImChatRoomMember? = null
        if (value != null && !value.isEmpty()) {
            currentMember = MoshiKit.fromJson<ImChatRoomMember>(ImChatRoomMember::class.java, value)
        }
        if (currentMember == null) {
            return
        }

        // 获取更新的 key键对应的 oldQueueInfo 信息
        val oldQueueInfo = roomQueueInfos[key] ?: return
        // 遍历队列找到旧的坑位从中删除
        val size = roomQueueInfos.size()
        // isExist records whether the member was found on another seat; it goes into the upMic
        // event so the UI can show a move.
        var isExist = false
        // Stops at the first seat whose member account equals the incoming one. That seat is
        // cleared and switchMic reports its position. If it is the target seat itself, it is
        // refilled below.
        for (i in 0 until size) {
            val index = roomQueueInfos.valueAt(i)

            // 如果存在其他队列的用户和当前用户信息一致，则将该用户从所在队列删除
            val oldIndexMemberAccout =
                index?.chatRoomMember?.account
            @Suppress("SENSELESS_COMPARISON")
            if (oldIndexMemberAccout != null && oldIndexMemberAccout == currentMember!!.account) {
                index.chatRoomMember = null
                sendEvent(
                    RoomEvent.switchMic(
                        oldIndexMemberAccout.toString(),
                        index.micInfo.position
                    ), null
                )
                isExist = true
                break
            }
        }

        // 获取当前房间信息
        val newDataInfo = factroy.currentRoomInfo

        // 赋值用户信息&更新麦控角色
        oldQueueInfo.chatRoomMember = currentMember

        // 当前用户不在麦上时设为听众角色
        if (!factroy.isOwnerOnMic && newDataInfo != null) RtcEngineManager.get()
            .setRole(0, RtcRole.audience)

        //判断房间信息是否为空
        if (newDataInfo == null) {
            // Without room info, a caught exception goes to the crash report service, and the RTC
            // handling and upMic event are skipped. The seat map already holds the new member at
            // this point.
            CrashReport.postCatchedException(QueueChangedRoomInfoNullPointException("房间信息为空，无法执行下一步逻辑."))
            return
        }
        // RTC state changes only when isOwner accepts the seated account. A parsed rtcInfo is
        // handed to putRtcInfo before the role is chosen; a missing one is only logged.
        if (AvRoomDataManager.get().isOwner(currentMember!!.account)) {
            var rtcInfo: RtcInfo? = null
            if (rtcInfoJson != null && !rtcInfoJson.isEmpty()) {
                rtcInfo = MoshiKit.fromJson<RtcInfo>(RtcInfo::class.java, rtcInfoJson)
            }
            if (rtcInfo == null) {
                LogUtil.e(
                    "room_log--->IM",
                    "chatRoomQueueChangeNotice ---> rtcInfo is null."
                )
            } else {
                //rtc切换
                RtcEngineManager.get().putRtcInfo(rtcInfo)
            }

            //判断房主是否被禁麦
            if (!oldQueueInfo.micInfo.isMicMute && !RtcEngineManager.get().isMute) {
                //房主未被禁麦：设为麦主、被禁麦 false 、全麦禁麦关
                RtcEngineManager.get()
                    .setRole(0, RtcRole.anchor)
                RtcEngineManager.get().setBeMuted(false)
                RtcEngineManager.get().setMute(0, false)
                // If mIsNeedOpenMic is false, the mic opens muted this once: setMute(true)
                // overrides the unmute above. The flag then goes back to true for the next
                // seating.
                if (!AvRoomDataManager.get().mIsNeedOpenMic) {
                    LogUtil.i(
                        "room_log--->IM",
                        "upMicroQueue ---> mIsNeedOpenMic=false"
                    )
                    RtcEngineManager.get().setMute(0, true)
                    AvRoomDataManager.get().mIsNeedOpenMic = true
                }
            } else if (oldQueueInfo.micInfo.isMicMute) {
                //房主被本房间禁麦：设为听众、被禁麦 true
                LogUtil.i(
                    "room_log--->IM",
                    "upMicroQueue ---> isBeMuted=true"
                )
                // A seat-level mute sets both be-muted flags and drops the role to audience, so no
                // audio is published.
                RtcEngineManager.get().setBeMuted(true)
                RtcEngineManager.get().setBeMutedByRemoter(0, true)
                RtcEngineManager.get()
                    .setRole(0, RtcRole.audience)
            } else {
                //被全麦禁麦：设为麦主、被禁麦 false ，如果主动开过麦，设为麦主、全麦禁麦开，否则设为麦主、全麦禁麦关
                LogUtil.i(
                    "room_log--->IM",
                    "upMicroQueue ---> isBeMuted=false ; isManualMuted=" + RtcEngineManager.get().isManualMuted
                )
                RtcEngineManager.get().setBeMuted(false)
                // Reached when the seat is unmuted but the engine reports isMute. The role is
                // anchor either way, and isManualMuted decides whether the mic stays muted.
                if (RtcEngineManager.get().isManualMuted) {
                    RtcEngineManager.get()
                        .setRole(0, RtcRole.anchor)
                    RtcEngineManager.get().setMute(0, true)
                } else {
                    RtcEngineManager.get()
                        .setRole(0, RtcRole.anchor)
                    RtcEngineManager.get().setMute(0, false)
                }
            }
        }

        //操作 UI 显示用户上麦逻辑
        sendEvent(RoomEvent.upMic(currentMember.accounts, key, isExist), null)
    }

    /**
     * 下麦逻辑处理
     */
    private fun downMicroQueue(indexKey: String?) {
        val factroy = AvRoomDataManager.get()
        val roomQueueInfos = factroy.mMicQueueMemberMap
        if (roomQueueInfos == null || indexKey == null || indexKey.isEmpty()) return

        // 删除本地数据指定用户 index
        val currentQueueInfo = roomQueueInfos[indexKey.toInt()]
        val position = currentQueueInfo?.micInfo
        val userInQueue = currentQueueInfo?.chatRoomMember
        // An unknown or already empty seat returns here, so a repeated removal notice sends no
        // second downMic event.
        if (position == null || userInQueue == null) return

        // 下麦用户是当前用户时切换为听众
        val downAccount = userInQueue.accounts
        // Resetting manual mute and setting mIsNeedOpenMic to true means the next upMicroQueue for
        // this account opens the mic unmuted, unless the seat or engine is muted.
        if (AvRoomDataManager.get().isOwner(downAccount)) {
            RtcEngineManager.get().setRole(0, RtcRole.audience)
            // 重置手动静音状态
            RtcEngineManager.get().setManualMuted(false)
            AvRoomDataManager.get().mIsNeedOpenMic = true
        }

        // 移除 mic mute 数据
        factroy.removeMicMuteState(userInQueue.account)

        // 置空数据更新 UI
        currentQueueInfo.chatRoomMember = null
        // The seat entry stays in the map with a null member; only the UI learns which account
        // left which position.
        sendEvent(RoomEvent.downMic(downAccount, indexKey.toInt()), null)
    }
}
