/*
 * Drives entering and leaving a room for an IRoomFrameView. While the socket is disconnected,
 * enterRoomFrame only starts IM init and sends no request. Otherwise enterRoomByJson stores the
 * model, clears any current room and sends the request, tagged with a callback id. A late or stale
 * answer is dropped; a valid one fills AvRoomDataManager, then starts the RTC engine and joins its
 * channel. Failures go to onEnterRoomFail, which reacts by error code.
 */
package com.elronor.wego_component.frame.activity.frame

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_core.im.bean.init.ImRoomInit
import com.elronor.wego_core.im.bean.init.RtcInfo
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import com.elronor.wego_core.socket.callback.ImPreloadCallback
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_framework.im.constants.ReconnectState
import kotlin.LazyThreadSafetyMode
import com.drake.channel.sendEvent

/**
 * 房间Presenter
 */
class RoomFramePresenter : BaseMvpPresenter<IRoomFrameView>() {

    private val roomFrameModel by lazy(LazyThreadSafetyMode.NONE) {
        RoomFrameModel()
    }

    /**
     * Holds the callback id of the newest enter request. Each answer compares its own callbackId
     * against it, so answers to requests that a later switch replaced are ignored.
     */
    internal var currCallBackId = 0

    /**
     * The model of the latest enter request, entered again by [enterRoomCheck].
     */
    private var lastPreloadModel: RoomInfoPreloadModel? = null

    /**
     * 外部进入房间
     * @param preloadModel RoomInfoPreloadModel
     */
    fun enterRoomFrame(preloadModel: RoomInfoPreloadModel) {
        //IM是断开状态
        if (ReUsedSocketFactory.isDisConnect()) {
            //初始化调用
            ReUsedSocketFactory.initIm()
        } else {
            //在线状态
            enterRoomByJson(preloadModel)
        }
    }

    /**
     * 切换房间
     */
    fun enterRoomSwitch(preloadModel: RoomInfoPreloadModel) {
        enterRoomByJson(preloadModel)
    }

    /**
     * Enters the last requested room again, with the password typed into the prompt when withPwd
     * is set.
     */
    fun enterRoomCheck(withPwd: Boolean, pwd: String) {
        // Does nothing until a request has passed through enterRoomByJson. The password is written
        // into the stored model itself, so later retries keep it.
        val model = lastPreloadModel ?: return
        if (withPwd) model.pwd = pwd
        enterRoomFrame(model)
    }

    /**
     * 退出房间
     */
    fun exitRoomFrame() {
        roomFrameModel.exitRoomFrame()
    }

    /**
     * 进入房间
     */
    private fun enterRoomByJson(model: RoomInfoPreloadModel) {
        lastPreloadModel = model
        val currentRoomInfo: RoomInfo? = AvRoomDataManager.get().currentRoomInfo
        // A current room is released and its exit event sent before the next entry. Unlike
        // RoomFrameModel.exitRoomFrame, no socket exit call is made here.
        if (null != currentRoomInfo) {
            AvRoomDataManager.get().release()
            sendEvent(RoomEvent.exit())
        }
        LogUtil.i("room_log--->IM", "enterRoom, roomUid = " + model.roomUid.toString() + " ; roomType = " + model.roomType.toString() + ".")
        val enterRoomCallBack: ImPreloadCallback = object : ImPreloadCallback() {
            //当收到回调的目标房间和当前请求的不是同一房间，则直接丢弃。
            //断网时，需要切换房间重新进入房间，直接忽略。
            override fun onError(code: Int, message: String) {
                // For example, if room A's request carries id 5 and a switch to room B sets
                // currCallBackId to 6, A's late error still carries 5 and is dropped.
                if (currCallBackId != callbackId || isReconnect()) {
                    //切换房间
                    return
                }
                onEnterRoomFail(code, message)
            }

            //当收到回调的目标房间和当前请求的不是同一房间，则直接丢弃。
            //断网时，需要切换房间重新进入房间，直接忽略。
            override fun onResponse(response: ImRoomInit) {
                LogUtil.i("room_log--->IM", "enterWithOpenChatRoom, roomUid = " + model.roomUid.toString() + " ; roomType = " + model.roomType.toString() + ", onSuccessPro -> callbackId : " + callbackId + " ; currCallBackId : " + currCallBackId + " ; isReconnect : " + isReconnect())
                if (currCallBackId != callbackId || isReconnect()) {
                    //切换房间
                    return
                }
                // The answer holds the room, its owner, my member and the seats: the room screen reads them from AvRoomDataManager.
                AvRoomDataManager.get().setRoomInfo(response.roomInfo)
                AvRoomDataManager.get().setRoomOwnerMember(response.roomUser)
                AvRoomDataManager.get().setOwnerMember(response.member)
                // Seat entries are merged into the existing map key by key, and a matching key is
                // overwritten.
                response.queueList.forEach { AvRoomDataManager.get().mMicQueueMemberMap.put(it.key, it.value) }
                val rtcInfo = response.rtcInfo
                // The room data is already stored here. Code -10001 matches no listed case, so
                // onEnterRoomFail's default branch releases that data again.
                if (rtcInfo == null) {
                    onEnterRoomFail(-10001, "enterRoom fail, rtcInfo is null.")
                } else {
                    onEnterRoomSuccess(rtcInfo)
                }
            }
        }
        // The id is set before the request is sent, so it is current before any answer to this
        // request can be checked.
        currCallBackId = enterRoomCallBack.callbackId
        ReUsedSocketFactory.enterWithOpenChatRoom(model.roomUid, model.roomType, model.pwd, model.roomNameText, model.qiNiuUrl, ReconnectState.Connect, enterRoomCallBack)
    }

    private fun joinRtcEngineChannel(rtcInfo: RtcInfo, currentRoomInfo: RoomInfo): Boolean {
        LogUtil.i("room_log--->IM", "enterRoom ---> joinRtcEngineChannel")
        return RtcEngineManager.get().joinChannel(rtcInfo, currentRoomInfo)
    }

    /**
     * 进入房间失败
     * @param code 错误码
     * @param message 错误message
     */
    internal fun onEnterRoomFail(code: Int, message: String?) {
        LogUtil.i("room_log--->IM", "onEnterRoomFail ---> enterRoom fail code = " + code + " ; errorMsg = " + message)
        mvpView?.dismissDialog()
        // The first group exits the room and closes the screen. 1501, 100203 and 100205 show the
        // finish view; 100207 and 100208 ask for a password. 100210 and 100211 close without
        // exiting, and 2508 and 2511 only send enterFail. Any other code, including the 0 and
        // -10001 raised here, releases the room data and shows the message.
        when (code) {
            -1102,
            -1101,
            100100,
            100101,
            100200,
            100201,
            100209 -> {

                //进房未完成事件
                sendEvent(RoomEvent.unDone())
                // Sends its own exit event and the socket exit after unDone, before the screen
                // closes.
                exitRoomFrame()
                mvpView?.let {
                    it.toast(message)
                    it.finish()
                }
            }

            1501, 100203 -> {
                //进房未完成事件
                sendEvent(RoomEvent.unDone())
                mvpView?.onShowFinishView()
            }

            2508 -> {
                mvpView?.toast(message)
                sendEvent(RoomEvent.enterFail())
            }

            2511 -> sendEvent(RoomEvent.enterFail())

            100205 -> {
                sendEvent(RoomEvent.unDone())
                mvpView?.onShowFinishView()
            }

            100207, 100208 -> {
                //进房未完成事件
                sendEvent(RoomEvent.unDone())
                // The user can then retry through enterRoomCheck with the typed password.
                mvpView?.onShowPwdInputView()
                mvpView?.toast(message)
            }

            100210, 100211 -> {
                sendEvent(RoomEvent.unDone())
                mvpView?.let {
                    it.toast(message)
                    it.finish()
                }
            }

            else -> {
                AvRoomDataManager.get().release()
                mvpView?.toast(message)
                sendEvent(RoomEvent.enterFail())
            }
        }
    }

    /**
     * 进入房间成功
     * @param info RtcInfo
     */
    internal fun onEnterRoomSuccess(info: RtcInfo) {
        LogUtil.i("room_log--->IM", "enterRoom success")
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        // This is normally set by onResponse just before. If it is null, code 0 takes the default
        // failure branch.
        if (null == currentRoomInfo) {
            onEnterRoomFail(0, "Enter room error, roomInfo is null")
            return
        }

        // The platform comes from rtcChannel, and the rtc info is stored before the engine is
        // initialised and the channel joined.
        RtcEngineManager.get().setPlatform(info.rtcChannel)
        LogUtil.d("room_log--->IM", "enterRoom success, rtcInfo: $info")
        RtcEngineManager.get().putRtcInfo(info)
        // 初始化 RTC 引擎
        RtcEngineManager.get().initRtcEngine()
        val result = joinRtcEngineChannel(info, currentRoomInfo)
        if (result) {
            LogUtil.i("room_log--->IM", "joinRtcEngineChannel --> result == 0")
        } else {
            // Code 0 is not listed, so this failure releases the room data and shows the message.
            onEnterRoomFail(0, "Join " + info.rtcChannel + " channel error.")
        }
    }

}
