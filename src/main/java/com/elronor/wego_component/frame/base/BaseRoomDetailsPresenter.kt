/*
 * Relays actions on a room with microphone seats to model objects and turns their asynchronous
 * answers into calls on the bound view. These actions cover admin sanctions, kicks, seat
 * operations, public messages, gifts, lucky bags and rocket draws. Most methods pass an
 * HttpRequestCallBack whose onFailure maps server result codes to a toast, a tips dialog or a
 * result method, and whose onFinish, where overridden, dismisses the view's dialog. Local
 * microphone state is pushed into the RtcEngineManager singleton from the user's own queue entry
 * held by AvRoomDataManager. The init block runs ARouter injection so _netEaseService is filled
 * in, and a single flag serializes seat lock requests.
 */
package com.elronor.wego_component.frame.base

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.luck.picture.lib.entity.LocalMedia
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.frame.fragment.IRoomDetailView
import com.elronor.wego_component.frame.fragment.RoomModel
import com.elronor.wego_component.redpaket.RoomLuckyBagModel
import com.elronor.wego_component.relationship.RelationshipModel
import com.elronor.wego_component.service.netease.NetEaseServiceProvider
import com.elronor.wego_component.user.UserModel
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.auth.bean.AccountBanInfo
import com.elronor.wego_core.frame.bean.MicrophoneSeatsType
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.frame.bean.RoomResetInfo
import com.elronor.wego_core.frame.bean.external.BandStatusInfo
import com.elronor.wego_core.frame.bean.rocket.RoomRocketGiftModel
import com.elronor.wego_core.frame.micro.RoomQueueInfo
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.gift.bean.GiftReceiveInfo
import com.elronor.wego_core.gift.core.ComboGiftManager
import com.elronor.wego_core.gift.core.IGiftCore
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.im.bean.message.AitResult
import com.elronor.wego_core.im.bean.message.ImageMsgResult
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.listener.CallBack
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_core.manager.rtc.bean.RtcRole
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_core.manager.rtc.controller.agora.AgoraRtcEngine
import com.elronor.wego_core.netease.bean.AitBlock
import com.elronor.wego_core.redpacket.RedPackageInfo
import com.elronor.wego_core.relationship.core.IRelationshipCore
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_framework.oss.FileOssFileManager

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

import java.io.File

import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import com.drake.channel.sendEvent

/**
 * Generic over the view type so subclasses can bind a narrower IRoomDetailView; every view call
 * goes through mvpView?., so a result that arrives after the view is gone is dropped without
 * error.
 */
open class BaseRoomDetailsPresenter<V : IRoomDetailView> : BaseRoomPresenter<V>() {
    /**
     * Filled by ARouter's generated syringe when init calls inject(this); being lateinit, reading
     * it before that injection throws.
     */
    @Autowired
    lateinit var _netEaseService: NetEaseServiceProvider

    /**
     * Shared guard for operateMicroLockOrUnLock and operateAllMicroLockOrUnLock: set before the
     * request and cleared only in onFinish, so while one lock request of either kind is pending,
     * further calls return without doing anything.
     */
    private var isOperateMicroLockOrUnLockRequesting = false


    /**
     * Runs at construction so the injected service is set before any caller can touch it.
     */
    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access is expected on a single
     * thread; userModel below uses the default synchronized lazy.
     */
    private val relationshipModel by lazy(LazyThreadSafetyMode.NONE) { RelationshipModel() }

    private val roomLuckyBagModel by lazy(LazyThreadSafetyMode.NONE) { RoomLuckyBagModel() }

    // 玩家信息 User
    private val userModel by lazy { UserModel() }

    /**
     * On success it shows the success toast and then asks IUserCore to reload this uid and
     * IRelationshipCore to fetch its relationship cache, so other screens pick up the reset data.
     * Code 10961 shows admin_force_offline_failed_tips, any other code shows the raw code and
     * message, and the dialog is dismissed in every case.
     */
    fun externalResetUserInfo(uid: Long, reason: Int) {
        _roomModel.externalResetUserInfoV2(uid, reason, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, info: Any?) {
                mvpView?.toast(R.string.black_operate_success)
                CoreManager.getCore(IUserCore::class.java).requestUserInfo(uid)
                CoreManager.getCore(IRelationshipCore::class.java)
                    .getRelationshipCache(uid, true)
            }

            override fun onFailure(code: Int, msg: String?) {
                if (code == 10961) {
                    mvpView?.toast(R.string.admin_force_offline_failed_tips)
                } else {
                    mvpView?.toast("code : $code , error : $msg")
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * On success the returned RoomResetInfo, which may be null, is broadcast as
     * RoomEvent.roomReset through the channel library's sendEvent. Failures follow the same
     * 10961-or-raw-message mapping as the user reset.
     */
    fun externalResetRoomInfo(roomId: Long, reason: Int) {
        _roomModel.externalResetRoomInfoV2(roomId, reason, object : HttpRequestCallBack<RoomResetInfo?>() {
            override fun onSuccess(message: String?, info: RoomResetInfo?) {
                mvpView?.toast(R.string.black_operate_success)
                sendEvent(RoomEvent.roomReset(info))
            }

            override fun onFailure(code: Int, msg: String?) {
                if (code == 10961) {
                    mvpView?.toast(R.string.admin_force_offline_failed_tips)
                } else {
                    mvpView?.toast("code : $code , error : $msg")
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * Declared below methods that use it; being lazy, it is built on first use regardless of where
     * it sits in the class.
     */
    internal val _roomModel by lazy(LazyThreadSafetyMode.NONE) { RoomModel() }

    /**
     * Passes no callback, so the exit result is neither checked nor shown.
     */
    private fun exitRoom() {
        _roomModel.exitRoom(null)
    }

    /**
     * Only the success toast and the 10961 mapping are handled; no data is refreshed afterward.
     */
    fun externalForceOfflineV2(uid: Long) {
        _roomModel.externalForceOfflineV2(uid, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, info: Any?) {
                mvpView?.toast(R.string.black_operate_success)
            }

            override fun onFailure(code: Int, msg: String?) {
                if (code == 10961) {
                    mvpView?.toast(R.string.admin_force_offline_failed_tips)
                } else {
                    mvpView?.toast("code : $code , error : $msg")
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * Syncs the RTC engine with the user's own seat: with a queue entry the seat's mute state is
     * applied, without one every mute flag is cleared and the engine is set to audience and muted.
     */
    open fun checkAndAutoUpMic() {
        LogUtil.i("BaseRoomDetailsPresenter", "checkAndAutoUpMic --->")
        // 检查用户的麦上状态  执行 上/下麦操作
        val roomQueueInfo = getRoomQueueInfoByMyself()
        if (roomQueueInfo != null) {
            setMicStatusByMyself(roomQueueInfo)
        } else {
            LogUtil.i("BaseRoomDetailsPresenter", "roomQueueInfo is null, reset mic status")
            RtcEngineManager.get().setBeMuted(false)
            RtcEngineManager.get().setManualMuted(false)
            RtcEngineManager.get()
                .setRole(0, RtcRole.audience)
            RtcEngineManager.get().setMute(0, true)
        }
    }

    /**
     * Applies one of three outcomes. If the seat is muted by the server, the engine becomes anchor
     * with remote mute. If only the engine is muted, it stays muted when the user muted by hand
     * and is unmuted otherwise. If neither is muted, it becomes anchor and is unmuted. Example:
     * seat unmuted, engine unmuted, mIsNeedOpenMic false: the mic ends muted and the flag turns
     * true; on the next call isMute is true, so the middle branch runs and unmutes it unless
     * isManualMuted is set.
     */
    private fun setMicStatusByMyself(roomQueueInfo: RoomQueueInfo) {
        // Without a current room nothing is applied and the engine keeps its previous state.
        if (AvRoomDataManager.get().currentRoomInfo == null) {
            LogUtil.i("room_log--->IM", "setMicStatusByMyself -- roomInfo == null")
            return
        }
        // micInfo is force-unwrapped, so a queue entry without micInfo throws here.
        if (roomQueueInfo.micInfo!!.isMicMute || RtcEngineManager.get().isMute) {
            LogUtil.i(
                "BaseRoomDetailsPresenter",
                "setMicStatusByMyself --> isMicMute = " + roomQueueInfo.micInfo!!.isMicMute
            )
            if (roomQueueInfo.micInfo!!.isMicMute) {
                RtcEngineManager.get().setBeMuted(true)
                RtcEngineManager.get()
                    .setRole(0, RtcRole.anchor)
                RtcEngineManager.get()
                    .setBeMutedByRemoter(0, true)
            } else {
                RtcEngineManager.get().setBeMuted(false)
                if (RtcEngineManager.get().isManualMuted) {
                    RtcEngineManager.get()
                        .setRole(0, RtcRole.anchor)
                    RtcEngineManager.get()
                        .setMute(0, true)
                } else {
                    RtcEngineManager.get()
                        .setRole(0, RtcRole.anchor)
                    RtcEngineManager.get()
                        .setMute(0, false)
                }
            }
        } else {
            RtcEngineManager.get()
                .setRole(0, RtcRole.anchor)
            RtcEngineManager.get()
                .setBeMuted(false)
            RtcEngineManager.get().setMute(0, false)
            // mIsNeedOpenMic false makes the first open sync leave the mic muted, and the flag is
            // set true so later syncs leave it open.
            if (!AvRoomDataManager.get().mIsNeedOpenMic) {
                RtcEngineManager.get().setMute(0, true)
                AvRoomDataManager.get().mIsNeedOpenMic = true
            }
        }
    }

    private fun getRoomQueueInfoByMyself(): RoomQueueInfo? {
        return AvRoomDataManager.get().roomQueueMemberInfoMyself
    }

    /**
     * Shared by sendTextMsg and sendImageMsg; success is ignored. Codes 10049 and 10645 open the
     * recharge dialog with type 0 and 1, with a null message passed as an empty string, 10170
     * shows the muted-user tip, and anything else toasts the server message.
     */
    val callback: HttpRequestCallBack<Any> = object : HttpRequestCallBack<Any>() {
        override fun onSuccess(message: String?, info: Any?) {}
        override fun onFailure(code: Int, msg: String?) {
            when (code) {
                10170 -> mvpView?.toast(R.string.admin_user_muted_tips)
                10049 -> mvpView?.showRechargeDialog(
                    (msg ?: ""),
                    0
                )

                10645 -> mvpView?.showRechargeDialog(
                    (msg ?: ""),
                    1
                )

                else -> {
                    mvpView?.toast(msg)
                }
            }
        }
    }


    /**
     * Sends a single user id despite the plural parameter name, and hands the possibly null
     * BandStatusInfo to onCheckBandStatusResult.
     */
    fun externalCheckBandStatusV2(userIds: Long) {
        _roomModel.externalCheckBandStatusV2(
            userIds,
            object : HttpRequestCallBack<BandStatusInfo?>() {
                override fun onSuccess(message: String?, info: BandStatusInfo?) {
                    mvpView?.onCheckBandStatusResult(info)
                }

                override fun onFailure(code: Int, msg: String?) {
                    mvpView?.toast("code : $code , error : $msg")
                }

                override fun onFinish() {
                    mvpView?.dismissDialog()
                }
            })
    }

    /**
     * Called from operateUpMicro when the server returns 10990. The ban info goes to
     * onGetUpMicBanResult; there is no onFinish override, so no dialog is dismissed here.
     */
    fun getUpMicBlockReason() {
        _roomModel.getUpMicBlockReason(object : HttpRequestCallBack<AccountBanInfo?>() {
            override fun onSuccess(message: String?, info: AccountBanInfo?) {
                LogUtil.e("room_log--->IM", "getUpMicBlockReason --> onSuccess: " + message + " " + info)
                mvpView?.onGetUpMicBanResult(info)
            }

            override fun onFailure(code: Int, msg: String?) {
                LogUtil.e("room_log--->IM", "getUpMicBlockReason --> onFailure: " + code + " " + msg)
                mvpView?.toast("code : $code , error : $msg")
            }
        })
    }

    /**
     * Success is silent; only failures reach the user.
     */
    fun externalAdminDownMic() {
        _roomModel.externalAdminDownMic(object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, info: Any?) {
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast("code : $code , error : $msg")
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * Code 10950 shows admin_mute_user_failed_tips_2, 10962 and 10963 show
     * admin_mute_user_failed_tips_1, and 10961 shows the force-offline tip. Any other code shows
     * the raw code and message.
     */
    fun externalAdminBlockMessageV2(userId: Long, reason: Int, rroomId: Int, type: Int) {
        _roomModel.externalAdminBlockMessageV2(
            userId,
            reason,
            rroomId,
            type,
            object : HttpRequestCallBack<Any>() {
                override fun onSuccess(message: String?, info: Any?) {
                    mvpView?.toast(R.string.black_operate_success)
                }

                override fun onFailure(code: Int, msg: String?) {
                    when (code) {
                        10950 -> {
                            mvpView?.showTipsDialog(
                                StringUtils.getString(R.string.admin_mute_user_failed_tips_2)
                            )
                        }

                        10961 -> {
                            mvpView?.toast(R.string.admin_force_offline_failed_tips)
                        }

                        10962, 10963 -> {
                            mvpView?.showTipsDialog(
                                StringUtils.getString(R.string.admin_mute_user_failed_tips_1)
                            )
                        }

                        else -> {
                            mvpView?.toast("code : $code , error : $msg")
                        }
                    }
                }

                override fun onFinish() {
                    mvpView?.dismissDialog()
                }
            })
    }

    /**
     * Unlike the V2 calls, reason is a String here and failures are always shown raw.
     */
    fun externalAdminBlockState(userId: Long, reason: String, state: String?) {
        _roomModel.externalAdminBlockState(
            userId,
            reason,
            state,
            object : HttpRequestCallBack<Any>() {
                override fun onSuccess(message: String?, info: Any?) {
                    mvpView?.toast(R.string.black_operate_success)
                }

                override fun onFailure(code: Int, msg: String?) {
                    mvpView?.toast("code : $code , error : $msg")
                }

                override fun onFinish() {
                    mvpView?.dismissDialog()
                }
            })
    }

    /**
     * state defaults to null and is passed through unchanged. Codes 10940 and 10941 map to
     * count-limit toasts, while 10950, 10962 and 10963 map to ban tip dialogs.
     */
    fun externalAdminBlockV2(userId: Long, reason: Int, rroomId: Int, type: Int, state: String? = null) {
        _roomModel.externalAdminBlockV2(
            userId,
            reason,
            rroomId,
            type,
            state,
            object : HttpRequestCallBack<Any>() {
                override fun onSuccess(message: String?, info: Any?) {
                    mvpView?.toast(R.string.black_operate_success)
                }

                override fun onFailure(code: Int, msg: String?) {
                    when (code) {
                        10940 -> {
                            mvpView?.toast(R.string.admin_ban_operate_failed_cause_count_limit)
                        }

                        10950 -> {
                            mvpView?.showTipsDialog(
                                StringUtils.getString(R.string.admin_ban_user_failed_tips_2)
                            )
                        }

                        10961 -> {
                            mvpView?.toast(R.string.admin_force_offline_failed_tips)
                        }

                        10962, 10963 -> {
                            mvpView?.showTipsDialog(
                                StringUtils.getString(R.string.admin_ban_user_failed_tips_1)
                            )
                        }

                        10941 -> {
                            mvpView?.toast(R.string.admin_microphone_operate_failed_cause_count_limit)
                        }

                        else -> {
                            mvpView?.toast("code : $code , error : $msg")
                        }
                    }
                }

                override fun onFinish() {
                    mvpView?.dismissDialog()
                }
            })
    }

    /**
     * When isLongKickOut is true, the blacklist request is sent immediately alongside the kick,
     * not after it succeeds, so the two requests run independently and each dismisses the dialog
     * when it finishes.
     */
    fun roomKickMember(uid: Long, isLongKickOut: Boolean) {
        _roomModel.roomKickMember(uid, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, info: Any?) {
                mvpView?.toast(message)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast("code : $code , error : $msg")
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
        if (isLongKickOut) {
            operateAddOrRemoveBlackList(true, uid)
        }
    }

    /**
     * Each known failure code opens its own tips dialog: 10950, 10951, 10961, 10962/10963 and
     * 10960 cover the different reasons a kick is refused.
     */
    fun roomKickMemberV2(uid: Long) {
        _roomModel.roomKickMemberV2(uid, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, info: Any?) {
                mvpView?.toast(message)
            }

            override fun onFailure(code: Int, msg: String?) {
                when (code) {
                    10950 -> {
                        mvpView?.showTipsDialog(
                            StringUtils.getString(R.string.admin_user_kick_out_failed_tips_2)
                        )
                    }

                    10951 -> {
                        mvpView?.showTipsDialog(
                            StringUtils.getString(R.string.admin_user_kick_out_failed_tips_3)
                        )
                    }

                    10961 -> {
                        mvpView?.showTipsDialog(
                            StringUtils.getString(R.string.admin_unable_kick_out_admin_tips)
                        )
                    }

                    10962, 10963 -> {
                        mvpView?.showTipsDialog(
                            StringUtils.getString(R.string.admin_user_kick_out_failed_tips_1)
                        )
                    }

                    10960 -> {
                        mvpView?.showTipsDialog(
                            StringUtils.getString(R.string.admin_unable_kick_out_owner_tips)
                        )
                    }

                    else -> {
                        mvpView?.toast("code : $code , error : $msg")
                    }
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * There is no onFinish override, so an open dialog stays up after this request.
     */
    fun operatorMemberBanned(uid: Long, isBan: Boolean) {
        _roomModel.operatorMemberBanned(uid, isBan, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, info: Any?) {
                mvpView?.toast(R.string.black_operate_success)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast("code : $code , error : $msg")
            }
        })
    }

    /**
     * 发生业务消息文本
     */
    fun sendTextMsg(text: String?, pAitBlock: AitBlock?, isOpen: Boolean) {
        // Null or empty text returns silently, without a toast.
        if (text.isNullOrEmpty()) {
            return
        }

        // Without a current room the message is dropped silently.
        val currentRoomInfo = currRoomInfo ?: return

        // 判断房间是否开启公屏开关

        if (currentRoomInfo.isClosedPublicChatSwitch) {
            mvpView?.toast(R.string.owner_forbid_send_msg)
            return
        }

        // 限制大小
        if (text.length > 500L) {
            mvpView?.toast(
                StringUtils.getString(R.string.text_more_than_max,
                    text.length,
                    500L)
            )
            return
        }

        // Without an AitBlock, no mention extension is attached; otherwise the block is wrapped by
        // AitResult.init and passed as the third argument.
        if (pAitBlock == null) {
            _roomModel.sendPublicMessage(
                currentRoomInfo.roomId,
                text,
                null,
                null,
                isOpen,
                callback
            )
        } else {
            val extension = AitResult.init(pAitBlock)

            _roomModel.sendPublicMessage(
                currentRoomInfo.roomId,
                text,
                extension,
                null,
                isOpen,
                callback
            )
        }
    }

    /**
     * 发送房间图片图片
     */
    fun sendImageMsg(localMedia: LocalMedia) {
        // Images obey the same public-chat switch as text and are dropped silently when there is
        // no room.
        val roomInfo = currRoomInfo ?: return

        if (roomInfo.isClosedPublicChatSwitch) {
            mvpView?.toast(R.string.owner_forbid_send_msg)
            return
        }

        // The compressed file is preferred, and availablePath is used only when compressPath is
        // null.
        val imagePath = localMedia.compressPath ?: localMedia.availablePath
        if (imagePath.isNullOrEmpty()) {
            mvpView?.toast(R.string.return_data_error)
            return
        }

        val file = File(imagePath)

        // The "sending" toast appears before the upload starts, so the user sees it even when the
        // upload later fails.
        mvpView?.toast(R.string.picture_is_sending)

        // Only responseState 200 counts as uploaded; any other state toasts the url argument
        // instead of sending.
        FileOssFileManager.uploadFile(file) { responseState, url ->
            if (responseState == 200) {
                // The media's width and height travel with the URL, and a null URL becomes an
                // empty string.
                val imgExtension = ImageMsgResult.init(
                    localMedia.width,
                    localMedia.height,
                    url ?: ""
                )
                // Text and mention extension are null for images, and isOpen is always false.
                _roomModel.sendPublicMessage(
                    roomInfo.roomId,
                    null,
                    null,
                    imgExtension,
                    false,
                    callback
                )
            } else {
                mvpView?.toast(url)
            }
        }
    }

    /**
     * Success reports the flag as false. Codes 10881 and 10887 report true together with a limit
     * tip. Any other code only toasts, so onCheckRelationGiftResult is not called on that path.
     */
    fun checkRelationshipGiftBeforeSend(giftInfo: GiftInfo, targetUids: List<Long>, number: Int) {
        relationshipModel.checkRelationBeforeSendGift(targetUids, object : HttpRequestCallBack<Any?>() {
            override fun onSuccess(message: String?, info: Any?) {
                mvpView?.onCheckRelationGiftResult(giftInfo, targetUids, number, false)
            }

            override fun onFailure(code: Int, msg: String?) {
                when (code) {
                    10881 -> {
                        mvpView?.onCheckRelationGiftResult(
                            giftInfo,
                            targetUids,
                            number,
                            true,
                            StringUtils.getString(R.string.relation_send_gift_bind_count_limit_tip)
                        )
                    }

                    10887 -> {
                        mvpView?.onCheckRelationGiftResult(
                            giftInfo,
                            targetUids,
                            number,
                            true,
                            StringUtils.getString(R.string.relation_send_gift_bind_count_limit_tip_almost)
                        )
                    }

                    else -> {
                        mvpView?.toast(msg)
                    }
                }
            }
        })
    }

    /**
     * When caching is requested, ComboGiftManager receives the raw target array including nulls,
     * while the request itself gets only the non-null uids.
     */
    fun sendGift(
        giftInfo: GiftInfo,
        sendCount: Int,
        isRequireToCache: Boolean,
        vararg targetUids: Long?
    ) {
        val roomInfo = currRoomInfo ?: return

        if (isRequireToCache) {
            ComboGiftManager.cacheGiftInfo(giftInfo, sendCount, *targetUids)
        }

        _roomModel.sendGift(
            giftInfo,
            targetUids.filterNotNull(),
            sendCount,
            roomInfo,
            object : HttpRequestCallBack<GiftReceiveInfo>() {
                // A null body is routed to onFailure with code -1, so the view still gets
                // sendGiftError and then a toast of the message.
                override fun onSuccess(message: String?, info: GiftReceiveInfo?) {
                    if (info == null) {
                        onFailure(-1, message)
                        return
                    }

                    // Updates the gold and silver balances from the response.
                    ComboGiftManager.updateGoldInfo(
                        info.goldNum,
                        info.silverNum
                    )

                    // Marks the returned record as coming from the API request.
                    info.apiRequest = true

                    // 修改礼物库中需要修改的值
                    val packageGiftInfo = CoreManager.getCore(IGiftCore::class.java)
                        .findPackageGiftInfoById(info.giftId) ?: return

                    // The stored entry is changed only when its id matches the response and it is
                    // a package gift; otherwise the method ends after updating balances.
                    if (packageGiftInfo.giftId != info.giftId || !packageGiftInfo.isPackageGift) {
                        return
                    }

                    // 背包礼物
                    packageGiftInfo.userGiftPurseNum = info.userGiftPurseNum
                }

                // sendGiftError runs first for every failure, then the code chooses a recharge
                // dialog, a VIP dialog or a toast.
                override fun onFailure(code: Int, msg: String?) {
                    mvpView?.apply {
                        sendGiftError()
                        when (code) {
                            10049 -> {
                                showRechargeDialog(
                                    msg ?: "",
                                    0
                                )
                            }

                            10645 -> {
                                showRechargeDialog(msg ?: "", 1)
                            }

                            10192 -> {
                                // The VIP dialog uses the gift's nobleId, falling back to
                                // VipLevel8 when it is null.
                                showRechargeVipDialog(msg ?: "", giftInfo.nobleId ?: VipLevel.VipLevel8)
                            }

                            else -> {
                                toast(msg)
                            }
                        }
                    }
                }
            })
    }

    fun isRoomMsgChannelExpanded() = AvRoomDataManager.get().isRoomMsgChannelExpanded

    /**
     * True only when the room has exactly the SeatsOf20 seat count; with no room the null micNum
     * never matches, so it returns false.
     */
    open fun isMsgChannelEnableToExpand(): Boolean =
        (currRoomInfo?.micNum == MicrophoneSeatsType.SeatsOf20.seatCount)

    fun setRoomMsgChannelExpanded(isExpanded: Boolean) {
        AvRoomDataManager.get().isRoomMsgChannelExpanded = isExpanded
    }

    /**
     * A null or empty list shows kill_illegal_all_no_error, and any entry shows
     * kill_illegal_all_clear_all.
     */
    fun kickIllegalAll() {
        _roomModel.kickIllegalAll(object : HttpRequestCallBack<List<Any>>() {
            override fun onSuccess(message: String?, info: List<Any>?) {
                mvpView?.toast(
                    if (info.isNullOrEmpty()) R.string.kill_illegal_all_no_error
                    else R.string.kill_illegal_all_clear_all
                )
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast("code : $code , error : $msg")
            }
        })
    }

    /**
     * The exit request is not awaited; the screen finishes right after it is sent.
     */
    fun exitRoomWithFinish() {
        exitRoom()

        mvpView?.finish()
    }

    /**
     * Marks the room as minimized in AvRoomDataManager instead of sending an exit request before
     * finishing the screen.
     */
    open fun miniRoomWithFinish() {
        AvRoomDataManager.get().setMinimize(true)

        mvpView?.finish()
    }

    /**
     * Sent through the IM SDK rather than an HTTP request, so there is no callback or dialog
     * handling here.
     */
    fun inviteMicroPhone(position: Int, uid: Long) {
        IMNetEaseManager.get().inviteMicroPhoneBySdk(uid, position)
    }

    /**
     * roomKickMember calls this with transfer = true for long kicks. On success the same flag goes
     * to the view. Code 10735 shows the server's own message in a dialog, and 10961 shows
     * admin_block_admin_error_tips.
     */
    fun operateAddOrRemoveBlackList(transfer: Boolean, uid: Long) {
        _roomModel.operateAddOrRemoveBlackList(transfer, uid, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, info: Any?) {
                mvpView?.onAddOrRemoveUserFromBlackListResult(transfer)
                mvpView?.toast(R.string.black_operate_success)
            }

            override fun onFailure(code: Int, msg: String?) {
                when (code) {
                    10735 -> mvpView?.showTipsDialog(msg ?: "")
                    10961 -> {
                        mvpView?.showTipsDialog(
                            StringUtils.getString(R.string.admin_block_admin_error_tips)
                        )
                    }

                    else -> {
                        mvpView?.toast("code : $code , error : $msg")
                    }
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    fun operateAddOrRemoveManager(isAdd: Boolean, manageAccount: Long) {
        _roomModel.operateAddOrRemoveManager(isAdd, manageAccount, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, info: Any?) {
                mvpView?.apply {
                    onAddOrRemoveUserFromManagerListResult(isAdd)
                    toast(R.string.black_operate_success)

                    // The manager change is broadcast with the account as a String, so listeners
                    // see it only on success.
                    sendEvent(RoomEvent.roomManagerChanged(isAdd, manageAccount.toString()))
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast("code : $code , error : $msg")
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * Returns silently while any lock request is pending; success is silent and only a failure
     * message is toasted.
     */
    fun operateMicroLockOrUnLock(position: Int, lock: Boolean) {
        if (isOperateMicroLockOrUnLockRequesting) {
            return
        }

        isOperateMicroLockOrUnLockRequesting = true

        _roomModel.operateMicroLockAndUnLock(position, lock, object : HttpRequestCallBack<String>() {
            override fun onSuccess(message: String?, info: String?) {
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast(msg)
            }

            override fun onFinish() {
                isOperateMicroLockOrUnLockRequesting = false
            }
        })
    }

    /**
     * Uses the same guard as the single-seat lock, so whole-room and single-seat lock requests
     * cannot overlap.
     */
    fun operateAllMicroLockOrUnLock(lock: Boolean) {
        if (isOperateMicroLockOrUnLockRequesting) {
            return
        }

        isOperateMicroLockOrUnLockRequesting = true

        _roomModel.operateAllMicroLockAndUnLock(lock, object : HttpRequestCallBack<String>() {
            override fun onSuccess(message: String?, info: String?) {
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast(msg)
            }

            override fun onFinish() {
                isOperateMicroLockOrUnLockRequesting = false
            }
        })
    }

    /**
     * Has no in-flight guard, unlike the lock operations, so repeated taps send repeated requests.
     */
    fun operateMicroOpenOrClose(position: Int, open: Boolean) {
        _roomModel.operateMicroOpenOrClose(position, open, object : HttpRequestCallBack<String>() {
            override fun onSuccess(message: String?, info: String?) {
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast(msg)
            }
        })
    }

    /**
     * Works only when there is a room and the owner is on mic. The new mute state is the inverse
     * of the engine's current one, while the manual flag is toggled on its own. Example: isMute
     * false gives muteStatus true; the engine is muted and true is posted to the server.
     */
    fun switchMicroMuteStatus() {
        LogUtil.i("BaseRoomDetailsPresenter", "switchMicroMuteStatus")
        if (currRoomInfo == null || !AvRoomDataManager.get().isOwnerOnMic) {
            LogUtil.i("BaseRoomDetailsPresenter", "switchMicroMuteStatus return")
            return
        }

        val muteStatus = !RtcEngineManager.get().isMute

        // 更换 manual 的按钮状态
        RtcEngineManager.get().setManualMuted(!RtcEngineManager.get().isManualMuted)

        // 变换RTC Mute的状态
        RtcEngineManager.get()
            .setMute(0, muteStatus)

        _roomModel.postOwnerMicroState(muteStatus)
    }

    /**
     * Open so subclasses can supply another source. The lucky bag methods and setMicStatusByMyself
     * read AvRoomDataManager.currentRoomInfo directly instead.
     */
    open val currRoomInfo: RoomInfo?
        get() = _roomModel.currentRoomInfo

    fun getMicQueueInfoByMicPosition(position: Int): RoomQueueInfo? {
        return AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position)
    }

    open fun getRoomOwnerMember(): ImChatRoomMember? {
        return AvRoomDataManager.get().roomOwnerMember
    }

    fun isRemoteMuteByMyself(): Boolean {
        return RtcEngineManager.get().isRemoteMute
    }

    fun isAudienceRoleByMyself(): Boolean {
        return RtcEngineManager.get().isAudienceRole
    }

    /**
     * Returns the same entry as getRoomQueueInfoByMyself, despite its name taking no position.
     */
    fun getMicQueueInfoByMicPositionByMyself(): RoomQueueInfo? {
        return AvRoomDataManager.get().roomQueueMemberInfoMyself
    }

    open fun isRoomOwnerByMyself(): Boolean {
        return AvRoomDataManager.get().isRoomOwner()
    }

    /**
     * currentUserId comes from the base presenter.
     */
    fun isOnMicByMyself(): Boolean {
        return AvRoomDataManager.get().isOnMic(
            currentUserId
        )
    }

    /**
     * Toggles the Agora audio state first, then requests the seat with autoMic true for the given
     * target uid.
     */
    fun beInviteUpMicroAndSwitchAudioState(
        micIndex: Int,
        targetUid: String,
        ext: String? = null
    ) {
        AgoraRtcEngine.get().switchAudioState()
        this.operateUpMicro(micIndex, true, targetUid, ext)
    }

    /**
     * 上麦操作
     */
    fun operateUpMicro(
        micIndex: Int,
        autoMic: Boolean = false,
        targetUid: String = currentUserId.toString(),
        ext: String? = null
    ) {
        // Success is silent. Code 10990 fetches the ban reason instead of toasting, and every
        // other failure toasts the message.
        _roomModel.operateUpMicro(micIndex, autoMic, targetUid, ext, object : CallBack<String>() {
            override fun onSuccess(data: String?) {
            }

            override fun onFail(code: Int, msg: String?) {
                if (code == 10990) {
                    getUpMicBlockReason()
                } else {
                    mvpView?.toast(msg)
                }
            }
        })
    }

    /**
     * Uses the defaults: autoMic false, and the current user as target.
     */
    fun operateUpMicroAndSwitchAudioState(micIndex: Int) {
        AgoraRtcEngine.get().switchAudioState()
        this.operateUpMicro(micIndex)
    }

    /**
     * 下麦操作
     */
    fun downMicro(micIndex: Int) {
        // Sent through the IM SDK with a null callback, so the result is not observed.
        IMNetEaseManager.get().downMicroPhoneBySdk(micIndex, null)
    }

    open fun isRoomAdminByMyself(): Boolean {
        return AvRoomDataManager.get().isRoomAdmin()
    }

    /**
     * giftGrade is not sent in the request; it is only echoed back to the view with the result. A
     * null model toasts the message, and code 10757 delivers RoomRocketGiftModel.receiverFail() as
     * a normal result.
     */
    fun requestRoomRocketDraw(giftGrade: Int) {
        _roomModel.requestRoomRocketDraw(object : HttpRequestCallBack<RoomRocketGiftModel>() {
            override fun onSuccess(message: String?, model: RoomRocketGiftModel?) {
                if (model == null) {
                    mvpView?.toast(message)
                } else {
                    mvpView?.onRequestRoomRocketDrawResult(giftGrade, model)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                if (code == 10757) {
                    mvpView?.onRequestRoomRocketDrawResult(
                        giftGrade,
                        RoomRocketGiftModel.receiverFail()
                    )
                } else {
                    mvpView?.toast(msg)
                }
            }

            override fun onFinish() {
                super.onFinish()
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * Returns a Single that emits true on success and false on failure and never signals an error.
     * It completes only when one of the two callbacks runs.
     */
    fun requestRefreshRocketReEnterRoom(): Single<Boolean> {
        val subject: SingleSubject<Boolean> = SingleSubject.create()

        _roomModel.requestRefreshRocketReEnterRoom(object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, info: Any?) {
                subject.onSuccess(true)
            }

            override fun onFailure(code: Int, msg: String?) {
                subject.onSuccess(false)
            }
        })
        return subject
    }

    /**
     * 抢房间福袋
     */
    fun grabRoomLuckyBag(redPackageInfo: RedPackageInfo) {
        // The room lookup uses AvRoomDataManager rather than currRoomInfo.
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        roomLuckyBagModel.grabRoomRedPackage(
            currentRoomInfo.roomId,
            redPackageInfo,
            object : HttpRequestCallBack<Int?>() {
                // A null amount is reported as 0.
                override fun onSuccess(message: String?, receiveGold: Int?) {
                    mvpView?.onGrabRoomLuckyBagResult(receiveGold ?: 0, redPackageInfo)
                }

                override fun onFailure(code: Int, msg: String?) {
                    when (code) {
                        // 10436 reports a 0 result like an empty grab, and 10438 toasts and
                        // reports the bag as already received. Any other code toasts and resets
                        // the bag view.
                        10436 -> mvpView?.onGrabRoomLuckyBagResult(0, redPackageInfo)
                        10438 -> {
                            mvpView?.toast(msg)
                            mvpView?.onGrabRoomLuckyBagAlreadyReceived()
                        }

                        else -> {
                            mvpView?.toast(msg)
                            mvpView?.onGrabRoomLuckyBagReset()
                        }
                    }
                }

                override fun onFinish() {
                    mvpView?.dismissDialog()
                }
            }
        )
    }

    fun getRoomLuckyDetailList(redPackageInfo: RedPackageInfo, severId: Int) {
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        roomLuckyBagModel.getRedPackageDetailsList(
            currentRoomInfo.roomId,
            redPackageInfo,
            severId,
            object : HttpRequestCallBack<List<RedPackageInfo>>() {
                override fun onSuccess(message: String?, info: List<RedPackageInfo>?) {
                    mvpView?.onGetRoomLuckyDetailListResult(info)
                }

                override fun onFailure(code: Int, msg: String?) {
                    // A failure is passed on as a null list, so the view handles errors and empty
                    // results the same way.
                    onSuccess("", null)
                }
            })
    }

    fun initRoomLuckyBag() {
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        roomLuckyBagModel.initRoomRedPackage(
            currentRoomInfo.roomId,
            object : HttpRequestCallBack<RedPackageInfo?>() {
                override fun onSuccess(message: String?, info: RedPackageInfo?) {
                    // A null body is only logged; the view is not told.
                    if (info == null) {
                        LogUtil.i("room_log--->IM", "onSuccess >> response is null or empty.")
                        return
                    }

                    mvpView?.onInitRoomLuckyBagResult(info)
                }

                override fun onFailure(code: Int, msg: String) {
                    LogUtil.i("room_log--->IM", "onFailure >> code : $code ; msg : $msg")
                }
            })
    }

    /**
     * Without a current user the answer is false, and null levels count as 0. Example: experLevel
     * 9 and charmLevel 10 gives true, because either level reaching 10 is enough.
     */
    fun userLevelValid(): Boolean {
        val currentUserInfo = this.currentUserInfo ?: return false

        return (currentUserInfo.experLevel ?: 0) >= 10
                || (currentUserInfo.charmLevel ?: 0) >= 10
    }

    /**
     * Switches to the IO dispatcher and suspends until the callback fires. Both success and the
     * three-argument onFailure resume with a value, so a server failure yields the Agency passed
     * to onFailure (possibly null) rather than an exception.
     */
    suspend fun getUserAgencyInfo(userId: Long): Agency? = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { cont ->
            userModel.getUserAgencyInfo(userId.toString(), object : HttpRequestCallBack<Agency>() {
                override fun onSuccess(message: String?, info: Agency?) {
                    cont.resume(info)
                }

                override fun onFailure(code: Int, agency: Agency?, msg: String?) {
                    cont.resume(agency)
                }
            })
        }
    }
}
