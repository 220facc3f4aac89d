/*
 * Builds request parameters for a voice room's moderation, microphone, gift, rocket and chat
 * actions, and posts them through the inherited post helper. Most methods follow one pattern: take
 * a parameter map, fill it with string values, and post it to a UriProvider endpoint with the
 * caller's callback. Methods that need a room read it from currentRoomInfo or AvRoomDataManager,
 * and when it is null they either fail the callback or return silently. Joining a mic seat and
 * exiting the room go through ReUsedSocketFactory with ImCallback adapters instead, and a
 * successful join then calls postOwnerMicroState to report mute state. isMeCanUpMic gates
 * operateUpMicro using the mic queue map and the owner and admin flags held by AvRoomDataManager.
 */
package com.elronor.wego_component.frame.fragment

import android.annotation.SuppressLint
import com.qualerix.library_utils.log.LogUtil
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.frame.base.BaseFrameModel
import com.elronor.wego_component.svga.GiftVoiceManager
import com.elronor.wego_core.auth.bean.AccountBanInfo
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.frame.bean.RoomResetInfo
import com.elronor.wego_core.frame.bean.external.BandStatusInfo
import com.elronor.wego_core.frame.bean.rocket.RoomRocketGiftModel
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.gift.bean.GiftReceiveInfo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.im.bean.message.AitResult
import com.elronor.wego_core.im.bean.message.ImageMsgResult
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.listener.CallBack
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_framework.im.listener.ImCallback
import com.drake.channel.sendEvent

open class RoomModel : BaseFrameModel() {

    /**
     * 是否可以上麦
     * @param targetMicPos 当前点击麦位置
     * @param isBeInvitedUpMic 是否为房主将我抱上麦位
     */
    private fun isMeCanUpMic(targetMicPos: Int, isBeInvitedUpMic: Boolean): Boolean {
        // Looks up the queue entry for the clicked position. A position with no entry, or an entry
        // without micInfo, falls through to the final false.
        val targetRoomQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap.get(targetMicPos)
        val micInfo = targetRoomQueueInfo?.micInfo
        if (micInfo != null) {
            val chatRoomMember = targetRoomQueueInfo.chatRoomMember
            // Position -1 means pulling someone onto a mic, and it passes only for the room owner.
            // This check is reached only when an entry with micInfo exists for -1.
            if (targetMicPos == -1 && !AvRoomDataManager.get().isRoomOwner) {
                //-1表示抱人上麦，只有房主能操作
                return false
            }
            // An occupied seat (chatRoomMember present) always refuses. An empty seat is allowed
            // when it is unlocked, when the caller is owner or admin, or when the join is an
            // invitation. Example: a locked empty seat for an ordinary user who was not invited
            // gives false, and the same seat with isBeInvitedUpMic true gives true.
            return if (chatRoomMember != null) {
                false
            } else !targetRoomQueueInfo.micInfo.isMicLock || AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin || isBeInvitedUpMic
        }

        return false
    }

    /**
     * 退出房间
     */
    fun exitRoom(callBack: CallBack<String>?) {
        // The room snapshot is taken before AvRoomDataManager is released, and the socket exit
        // below uses this snapshot's roomId.
        val roomInfo = currentRoomInfo
        // Local room data and gift audio are released even when there is no current room, because
        // this runs before the null check.
        AvRoomDataManager.get().release()
        GiftVoiceManager.releaseAndStop()
        if (roomInfo == null) {
            if (callBack != null) {
                // With no room, the callback fails with code 0 and an empty message, and neither
                // the exit event nor the socket exit is sent.
                callBack.onFail(0, "")
            }
            return
        }

        // The exit event is sent before the socket reply arrives, so listeners receive it whether
        // the server-side exit succeeds or fails.
        sendEvent(RoomEvent.exit())
        ReUsedSocketFactory.exitRoom(roomInfo.roomId, object : ImCallback<String>() {
            override fun onError(code: Int, msg: String) {
                if (callBack != null) {
                    // The socket error code is discarded, so callers always receive 0 here,
                    // together with the socket's message.
                    callBack.onFail(0, msg)
                }
            }

            override fun onResponse(response: String) {
                if (callBack != null) {
                    callBack.onSuccess(response)
                }
            }
        })
    }

    fun externalAdminBlockMessageV2(targetUid: Long,
                                    reasonType: Int,
                                    timeType: Int,
                                    blockType: Int,
                                    callBack: HttpRequestCallBack<Any>) {
        // Every numeric argument is sent as a decimal string under its own key.
        val params = defaultParams
        params["targetUid"] = targetUid.toString()
        params["timeType"] = timeType.toString()
        params["reasonType"] = reasonType.toString()
        params["blockType"] = blockType.toString()
        post(UriProvider.externalAdminBlockMessageV2(), params, callBack)
    }

    /**
     * 官方管理员禁用状态
     */
    fun externalAdminBlockState(targetUid: Long,
                                reason: String,
                                otherReasons: String?,
                                callBack: HttpRequestCallBack<Any>) {
        val params = defaultParams
        params["targetUid"] = targetUid.toString()
        params["reasonType"] = reason
        // otherReasons is added only when it is non-null and non-empty, so the key is left out
        // rather than sent blank.
        if (!otherReasons.isNullOrEmpty()) {
            params["otherReasons"] = otherReasons
        }
        post(UriProvider.externalAdminBlock(), params, callBack)
    }

    /**
     * 官方管理员禁用
     */
    fun externalAdminBlockV2(targetUid: Long,
                             reasonType: Int,
                             type: Int,
                             timeType: Int,
                             otherReasons: String? = null,
                             callBack: HttpRequestCallBack<Any>) {
        val params = defaultParams
        params["targetUid"] = targetUid.toString()
        params["type"] = type.toString()
        params["timeType"] = timeType.toString()
        params["reasonType"] = reasonType.toString()
        if (!otherReasons.isNullOrEmpty()) {
            params["otherReasons"] = otherReasons
        }
        post(UriProvider.externalAdminBlockV2(), params, callBack)
    }

    /**
     * 官方强制下麦
     */
    fun externalAdminDownMic(callBack: HttpRequestCallBack<Any>) {
        // Needs a current room. Without one, the request is never posted and the callback fails
        // with -1.
        val roomInfo = currentRoomInfo
        if (roomInfo == null) {
            callBack.onFailure(-1, "roomInfo is null or empty.")
            return
        }

        val params = defaultParams

        params["roomId"] = roomInfo.roomId.toString()
        // targetUid is taken from the current room's uid, the same value that other methods send
        // as roomUid. This method takes no user argument.
        params["targetUid"] = roomInfo.uid.toString()
        post(UriProvider.externalAdminDownMic(), params, callBack)
    }

    /**
     * 获取用户的禁用状态
     * @param targetUid  指定者Id
     * @param callBack  回调
     */
    fun externalCheckBandStatusV2(targetUid: Long,
                                  callBack: HttpRequestCallBack<BandStatusInfo?>) {
        val params = defaultParams
        params["targetUid"] = targetUid.toString()
        post(UriProvider.externalCheckBandStatusV2(), params, callBack)
    }

    /**
     * 官方强制下线
     */
    fun externalForceOfflineV2(targetUid: Long,
                               callBack: HttpRequestCallBack<Any>) {
        val params = defaultParams
        params["targetUid"] = targetUid.toString()
        post(UriProvider.externalForceOfflineV2(), params, callBack)
    }


    /**
     * 官方重置房间信息
     */
    fun externalResetRoomInfoV2(roomId: Long,
                                type: Int,
                                callBack: HttpRequestCallBack<RoomResetInfo?>
    ) {
        val params = defaultParams
        params["roomId"] = roomId.toString()
        params["type"] = type.toString()
        post(UriProvider.externalResetRoomInfoV2(), params, callBack)
    }

    /**
     * 官方重置用户信息
     */
    fun externalResetUserInfoV2(targetUid: Long,
                                type: Int,
                                callBack: HttpRequestCallBack<Any>) {
        val params = defaultParams
        params["targetUid"] = targetUid.toString()
        params["type"] = type.toString()
        post(UriProvider.externalResetUserInfoV2(), params, callBack)
    }

    /**
     * 查询封禁上麦的原因
     * @param callBack  回调
     */
    fun getUpMicBlockReason(callBack: HttpRequestCallBack<AccountBanInfo?>) {
        val params = defaultParams
        // Always queries the block reason of the current user, taken from getCurrentUserId.
        params["targetUid"] = getCurrentUserId().toString()
        post(UriProvider.getUpMicBlockReason(), params, callBack)
    }

    /**
     * Sends the current room's uid and the numeric value of its type. If there is no room, the
     * callback fails with -1 and nothing is posted.
     */
    fun kickIllegalAll(callBack: HttpRequestCallBack<List<Any>>) {
        val roomInfo = currentRoomInfo
        if (roomInfo == null) {
            callBack.onFailure(-1, "current room info is null or empty.")
            return
        }
        val params = defaultParams
        params["roomUid"] = roomInfo.uid.toString()
        params["roomType"] = roomInfo.type.value.toString()
        post(UriProvider.kickIllegalAll(), params, callBack)
    }

    /**
     * 操作黑名单(增加 OR 移除)
     *
     * @param isAdd    是否增加
     * @param targetId 被操作的用户ID
     */
    fun operateAddOrRemoveBlackList(isAdd: Boolean,
                                    targetId: Long,
                                    callBack: HttpRequestCallBack<Any>) {
        // A null result from getRoomDefaultParams is handled as a missing room: the callback fails
        // with -1 and no request is made.
        val params = getRoomDefaultParams()
        if (params == null) {
            callBack.onFailure(-1, "roomInfo is null or empty.")
            return
        }
        // Adding maps to "1" and removing to "0". The target goes under "account", not
        // "targetUid".
        params["is_add"] = if (isAdd) "1" else "0"
        params["account"] = targetId.toString()
        post(UriProvider.addRoomBlackList(), params, callBack)
    }

    /**
     * 操作管理员(取消 OR 设置)
     *
     * @param isAdd    是否增加
     * @param targetId 被操作的用户ID
     */
    fun operateAddOrRemoveManager(isAdd: Boolean,
                                  targetId: Long,
                                  callBack: HttpRequestCallBack<Any>) {
        // Follows the same guard and the same is_add/account encoding as the blacklist call, but
        // posts to the manager endpoint.
        val params = getRoomDefaultParams()
        if (params == null) {
            callBack.onFailure(-1, "roomInfo is null or empty.")
            return
        }
        params["is_add"] = if (isAdd) "1" else "0"
        params["account"] = targetId.toString()
        post(UriProvider.markChatRoomManager(), params, callBack)
    }

    /**
     * 打开/关闭所有麦位
     *
     * @param isLock   true为关闭禁止上麦，false为打开给予上麦
     */
    fun operateAllMicroLockAndUnLock(isLock: Boolean,
                                     callBack: HttpRequestCallBack<String>) {
        // Unlike the other guards in this class, these early exits call onFinish before onFailure,
        // and both pass -1 with an empty message.
        val roomInfo = currentRoomInfo
        if (roomInfo == null) {
            callBack.onFinish()
            callBack.onFailure(-1, "")
            return
        }
        // Only a room admin or the owner may continue. Anyone else gets the same -1 failure with
        // no request.
        if (!AvRoomDataManager.get().isRoomAdmin && !AvRoomDataManager.get().isRoomOwner) {
            callBack.onFinish()
            callBack.onFailure(-1, "")
            return
        }
        val params = defaultParams
        // Locking sends state 1 and unlocking sends 0, together with the room uid and the numeric
        // value of the room type.
        params["state"] = (if (isLock) 1 else 0).toString()
        params["roomUid"] = roomInfo.uid.toString()
        params["type"] = roomInfo.type.value.toString()
        post(UriProvider.getLockAllMicroPhone(), params, callBack)
    }

    /**
     * 打开/关闭固定麦位
     *
     * @param targetMicroPosition 锁麦位
     * @param isLock              是否锁定指定麦位
     */
    fun operateMicroLockAndUnLock(targetMicroPosition: Int,
                                  isLock: Boolean,
                                  callBack: HttpRequestCallBack<String>) {
        // Uses the same room and role guards as operateAllMicroLockAndUnLock, and also sends the
        // seat position and roomId.
        val roomInfo = currentRoomInfo
        if (roomInfo == null) {
            callBack.onFinish()
            callBack.onFailure(-1, "")
            return
        }
        if (!AvRoomDataManager.get().isRoomAdmin && !AvRoomDataManager.get().isRoomOwner) {
            callBack.onFinish()
            callBack.onFailure(-1, "")
            return
        }
        val params = defaultParams
        params["position"] = targetMicroPosition.toString()
        params["state"] = (if (isLock) 1 else 0).toString()
        params["roomUid"] = roomInfo.uid.toString()
        params["roomId"] = roomInfo.roomId.toString()
        params["type"] = roomInfo.type.value.toString()
        post(UriProvider.getLockMicroPhone(), params, callBack)
    }

    /**
     * 操作麦位(开麦/闭麦)
     *
     * @param targetMicroPosition 开麦/闭麦位
     * @param isOpenMicro         是否开麦
     */
    fun operateMicroOpenOrClose(targetMicroPosition: Int,
                                isOpenMicro: Boolean,
                                callBack: HttpRequestCallBack<String>) {
        val roomInfo = currentRoomInfo
        if (roomInfo == null) {
            callBack.onFinish()
            callBack.onFailure(-1, "")
            return
        }
        if (!AvRoomDataManager.get().isRoomAdmin && !AvRoomDataManager.get().isRoomOwner) {
            callBack.onFinish()
            callBack.onFailure(-1, "")
            return
        }
        val params = defaultParams
        params["position"] = targetMicroPosition.toString()
        // state is the inverse of the flag: opening the mic sends 0 and closing it sends 1.
        params["state"] = (if (!isOpenMicro) 1 else 0).toString()
        params["roomUid"] = roomInfo.uid.toString()
        params["roomId"] = roomInfo.roomId.toString()
        params["type"] = roomInfo.type.value.toString()
        post(UriProvider.operateMicroPhone(), params, callBack)
    }

    /**
     * 上麦操作，麦上逻辑
     *
     * @param targetManPosition   需要上麦的麦位
     * @param beInvitedUpMic      是否被邀请上麦
     */
    @SuppressLint("StringFormatInvalid")
    fun operateUpMicro(targetManPosition: Int,
                       beInvitedUpMic: Boolean,
                       targetUid: String,
                       reason: String? = null,
                       callBack: CallBack<String>? = null
    ) {

        // With no current room the method returns without calling callBack, so the caller gets no
        // response at all.
        val roomInfo = currentRoomInfo ?: return
        val roomType = roomInfo.type
        val roomId = roomInfo.roomId
        LogUtil.i("room_log--->IM", "operateUpMicro : roomType : $roomType ; roomId : $roomId ; micPosition : $targetManPosition ; beInvitedUpMic : $beInvitedUpMic ; targetUid : $targetUid")
        if (isMeCanUpMic(targetManPosition, beInvitedUpMic)) {
            // mIsNeedOpenMic is true for a join the user starts and false for an invited join.
            // Invited joins also put the RTC engine into manual mute before the socket request.
            AvRoomDataManager.get().mIsNeedOpenMic = !beInvitedUpMic
            if (beInvitedUpMic) {
                RtcEngineManager.get().setManualMuted(true)
            }
            // The int argument after targetUid is 1 for an invited join and 0 otherwise. reason is
            // passed on as given, and it may be null.
            ReUsedSocketFactory.updateQueue(roomInfo.roomId.toString(), roomInfo.audioChannel, targetManPosition, targetUid, if (beInvitedUpMic) 1 else 0, reason, object : ImCallback<Any>() {
                override fun onResponse(response: Any) {
                    // Runs only after the socket accepts the join. An invited join always reports
                    // muted, which sends type 1; other joins report the RTC engine's current mute
                    // flag.
                    postOwnerMicroState(if (beInvitedUpMic) true else RtcEngineManager.get().isMute)
                    callBack?.onSuccess(StringUtils.getString(R.string.up_micro_success))
                }

                override fun onError(code: Int, msg: String) {
                    LogUtil.e("room_log--->IM", "operateUpMicro --> onError: $code $msg")
                    // The socket's error code is passed through, and its message is formatted into
                    // the up_micro_fail string.
                    callBack?.onFail(code, StringUtils.getString(R.string.up_micro_fail, msg))
                }
            })

        } else {
            // When the permission check fails, -1 is reported and the socket is never contacted.
            callBack?.onFail(-1, StringUtils.getString(R.string.up_micro_fail_2))
        }
    }

    /**
     * 操作成员被封禁（禁言）
     *
     * @param memberId 指定用户ID
     */
    fun operatorMemberBanned(memberId: Long,
                             option: Boolean,
                             callBack: HttpRequestCallBack<Any>) {
        val params = getRoomDefaultParams()
        if (params == null) {
            callBack.onFailure(-1, "roomInfo is null or empty.")
            return
        }
        // true encodes as "1" and false as "2", not "0". memberId is sent as targetId.
        params["option"] = if (option) "1" else "2"
        params["targetId"] = memberId.toString()
        post(UriProvider.roomBanned(), params, callBack)
    }

    /**
     * 上传房主当前麦位状态
     * @param isMute
     */
    fun postOwnerMicroState(isMute: Boolean, targetUid: Long? = getCurrentUserId()) {
        // Returns silently when there is no room. The post has a null callback, so its result is
        // never observed. A muted state sends type 1 and an unmuted state sends type 2. targetUid
        // defaults to the current user.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        val params = defaultParams
        params["roomId"] = roomInfo.roomId.toString()
        params["type"] = (if (isMute) 1 else 2).toString()
        params["targetUid"] = targetUid.toString()
        post(UriProvider.handleRoomMic(), params, null)
    }

    /**
     * 重新进房时刷新房间火箭信息
     */
    fun requestRefreshRocketReEnterRoom(callback: HttpRequestCallBack<Any>?) {
        // With no current room this returns without calling the optional callback.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        val params = defaultParams
        params["roomUid"] = roomInfo.uid.toString()
        params["roomType"] = roomInfo.type.value.toString()
        post(UriProvider.requestRefreshRocketReEnterRoom(), params, callback)
    }

    /**
     * Unlike the refresh call, a missing room is reported through the optional callback as -1.
     */
    fun requestRoomRocketDraw(back: HttpRequestCallBack<RoomRocketGiftModel>?) {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        if (roomInfo == null) {
            back?.onFailure(-1, "error,currRoomInfo is empty")
            return
        }
        val params = defaultParams
        params["roomUid"] = roomInfo.uid.toString()
        params["roomType"] = roomInfo.type.value.toString()
        params["roomId"] = roomInfo.roomId.toString()
        post(UriProvider.requestRoomRocketDraw(), params, back)
    }

    /**
     * 踢出房间
     *
     * @param memberId 指定用户ID
     */
    fun roomKickMember(memberId: Long, callBack: HttpRequestCallBack<Any>) {
        // The legacy kick sends the member under "account". roomKickMemberV2 sends the same member
        // under "targetUid" to a different endpoint.
        val params = getRoomDefaultParams()
        if (params == null) {
            callBack.onFailure(-1, "roomInfo is null or empty.")
            return
        }
        params["account"] = memberId.toString()
        post(UriProvider.roomKickMember(), params, callBack)
    }

    /**
     * 踢出房间(新版)
     *
     * @param memberId 指定用户ID
     */
    fun roomKickMemberV2(memberId: Long, callBack: HttpRequestCallBack<Any>) {
        val params = getRoomDefaultParams()
        if (params == null) {
            callBack.onFailure(-1, "roomInfo is null or empty.")
            return
        }
        params["targetUid"] = memberId.toString()
        post(UriProvider.roomKickMemberV2(), params, callBack)
    }

    /**
     * 送礼物
     *
     * @param giftInfo
     * @param targetUids
     * @param giftNum
     */
    fun sendGift(giftInfo: GiftInfo,
                 targetUids: List<Long>,
                 giftNum: Int,
                 roomInfo: RoomInfo,
                 callBack: HttpRequestCallBack<GiftReceiveInfo>) {
        val params = defaultParams
        val giftId = giftInfo.giftId
        params["giftId"] = giftId.toString()
        params["giftNum"] = giftNum.toString()
        params["roomUid"] = roomInfo.uid.toString()
        params["roomType"] = roomInfo.type.value.toString()
        // A single recipient posts to sendGiftV10 with type "1" when that recipient is the room
        // uid and "3" otherwise. Example: targetUids [1001] with roomInfo.uid 1001 gives type "1",
        // and [1002] gives "3".
        if (targetUids.size == 1) {
            val targetUid = targetUids[0].toString()
            params["targetUid"] = targetUid
            // 送给房主时类型为 1
            params["type"] = if (targetUid == roomInfo.uid.toString()) "1" else "3"
            post(UriProvider.sendGiftV10(), params, callBack)
        } else {
            // Any other list size, including an empty list, takes this branch. Duplicates are
            // removed and the uids are comma-joined, so [5, 7, 5] becomes "5,7" and an empty list
            // becomes "".
            params["targetUids"] = targetUids.distinct().joinToString(",")
            post(UriProvider.sendGiftWholeV10(), params, callBack)
        }
    }

    /**
     * @param content   发送内容
     * @param barrage   是否要发送弹幕
     * @param result    Ait消息
     */
    fun sendPublicMessage(roomId: Long,
                          content: String? = "",
                          result: AitResult? = null,
                          result1: ImageMsgResult? = null,
                          barrage: Boolean = false,
                          callBack: HttpRequestCallBack<Any>) {
        val params = defaultParams
        params["roomId"] = roomId.toString()
        // A null content is sent as an empty string, so the key is always present.
        params["content"] = content ?: ""
        // The at-mention result is serialised to JSON with a Moshi adapter for AitResult. When it
        // is absent an empty string is sent, so the key always exists.
        params["aitResult"] = if (result != null) MoshiKit.getMoshi().adapter(AitResult::class.java).toJson(result) else ""
        params["barrage"] = if (barrage) "1" else "0"
        // The image message follows the same rule: JSON from its own Moshi adapter, or an empty
        // string when absent.
        params["imageMsgResult"] = if (result1 != null) MoshiKit.getMoshi().adapter(ImageMsgResult::class.java).toJson(result1) else ""
        post(UriProvider.sendPublicMessage(), params, callBack)
    }

}
