/*
 * Wraps the home screen's server calls: online reporting, update check, sign-in missions, explore
 * and tag-filtered live room lists, live status and agency lookup. Each call sends defaultParams
 * plus its own keys and hands the reply to a callback the caller supplies. exitRoom instead tears
 * down local state: it clears the current room data, stops gift voice playback and broadcasts a
 * room exit event, and only then asks the socket layer to leave the room.
 */
package com.elronor.wego_component.main.home

import com.dylanc.longan.TAG
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.svga.GiftVoiceManager
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.bean.AppUpdateInfo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.initial.LiveStatus
import com.elronor.wego_core.main.live.LivePagerInfo
import com.elronor.wego_core.main.live.LiveRoomInfo
import com.elronor.wego_core.main.mission.MissionsInfo
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.mvp.model.BaseMvpModel
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_framework.im.listener.ImCallback
import com.drake.channel.sendEvent

class HomeModel : BaseMvpModel() {

    /**
     * Posts an online report; only success is handled, by logging it, and failures get no handling
     * here.
     */
    fun online() {
        post(UriProvider.online(), defaultParams, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, response: Any?) {
                LogUtil.i(TAG, "/acc/online 接口响应成功")
            }
        })
    }

    /**
     * 检测版本
     */
    fun checkAppVersion(back: HttpRequestCallBack<AppUpdateInfo>?) {
        get(UriProvider.checkUpdate(), defaultParams, back)
    }

    /**
     * 退出房间
     */
    fun exitRoom() {
        // The room info is read before release() so that its roomId is still available for the
        // socket exit below.
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        AvRoomDataManager.get().release()
        GiftVoiceManager.releaseAndStop()
        sendEvent(RoomEvent.exit())
        // With no current room, the local cleanup and the exit event still happen but no socket
        // exit is sent; the socket reply is ignored either way.
        currentRoomInfo
                ?: return
        ReUsedSocketFactory.exitRoom(currentRoomInfo.roomId, object : ImCallback<String>() {
            override fun onError(code: Int, message: String) {
            }

            override fun onResponse(response: String) {
            }

        })
    }

    /**
     * 获取签到任务信息
     */
    fun getSignInMissions(callType: Boolean,back: HttpRequestCallBack<MissionsInfo>?) {
        val params = defaultParams
        params.put("callType", callType.toString())
        get(UriProvider.getMissionInfo(), params, back)
    }

    fun getLivePagerExploreListData(pageNum: Int, userInfo: UserInfo?, callBack: HttpRequestCallBack<LivePagerInfo>) {
        // The page size is fixed at 20, and a null user or a user without a country sends an empty
        // country.
        val params = defaultParams
        params.put("pageNum", pageNum.toString())
        params.put("pageSize", "20")
        val country: String = userInfo?.country ?: ""
        params.put("country", country)
        get(UriProvider.getLivePagerAllListData(), params, callBack)
    }

    fun getLiveStatus(callBack: HttpRequestCallBack<MutableList<LiveStatus>>) {
        get(UriProvider.getPowerRoom(), defaultParams, callBack)
    }

    /**
     * Uses the same paging and country rules as the explore list, plus tagId to select the list.
     */
    fun getLivePagerMineListData(tagId: Int, pageNum: Int, userInfo: UserInfo?, callBack: HttpRequestCallBack<MutableList<LiveRoomInfo>>) {
        val params = defaultParams
        params.put("pageNum", pageNum.toString())
        params.put("pageSize", "20")
        val country: String = userInfo?.country ?: ""
        params.put("country", country)
        params.put("tagId", tagId.toString())
        get(UriProvider.getLivePagerMineListData(), params, callBack)
    }

    /**
     * 获取用户的代理信息
     *
     * @param queryUid 用户UID
     */
    fun getUserAgencyInfo(queryUid: Long, callBack: HttpRequestCallBack<Agency>) {
        val params = defaultParams
        params.put("queryUid", queryUid.toString())
        get(UriProvider.userAgencyInfo(), params, callBack)
    }
}
