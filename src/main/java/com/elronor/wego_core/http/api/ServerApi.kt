package com.elronor.wego_core.http.api

import android.util.ArrayMap

import com.elronor.wego_core.frame.bean.BannerActivityQuery
import com.elronor.wego_core.gift.bean.SendGiftResult
import com.elronor.wego_core.http.result.ServiceResult
import com.elronor.wego_core.im.bean.member.ImOnlineMembers
import com.elronor.wego_core.im.bean.message.CheckUserOperationResult
import com.elronor.wego_core.main.live.LivePagerInfo
import com.elronor.wego_core.main.mission.MissionsInfo
import com.elronor.wego_core.main.mission.ReceivePrize
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_framework.params.ParamsProvider

import annotations.d_2
import annotations.e_2
import annotations.f_2
import annotations.j_2
import annotations.o_2
import annotations.u_2
import annotations.y_2

import okhttp3.ResponseBody
import retrofit2.Call
import wa.w_2

/**
 * Every header parameter defaults to ParamsProvider.getDefaultHeaders(), and the default is
 * evaluated again on each call. params comes after it and has no default, so a caller that skips
 * header must pass params by name, e.g. sendGift(params = map).
 */
interface ServerApi {

    /**
     * Takes the same params and result type as sendDailyGift; only the path differs.
     */
    @e_2
    @o_2("/gift/sendV10")
    fun sendGift(@j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                 @d_2 params: ArrayMap<String, String>): w_2<ServiceResult<SendGiftResult>>//送礼

    @e_2
    @o_2("/chat/gift/send")
    fun sendDailyGift(@j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                 @d_2 params: ArrayMap<String, String>): w_2<ServiceResult<SendGiftResult>>//私聊送礼

    @f_2("/user/sign/getSignInfo")
    fun getSignInfo(
        @j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
        @u_2 params: ArrayMap<String, String>
    ): w_2<ServiceResult<MissionsInfo>>//获取签到信息

    @e_2
    @o_2("/user/sign/receivePrize")
    fun postReceivePrize(@j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
             @d_2 params: ArrayMap<String, String>): w_2<ServiceResult<MutableList<ReceivePrize>>>//领取奖励


    /**
     * 创建心动游戏匹配房间
     */
    @e_2
    @o_2("/sud/game/create/info")
    fun rejoinLorradorGame(@j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                         @d_2 params: ArrayMap<String, String>): w_2<ServiceResult<SUDGamePlayInfo>>

    /**
     * 退出心动游戏匹配房间
     */
    @e_2
    @o_2("/sud/game/escape")
    fun lorradorGameMatchEscape(@j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                                   @d_2 params: ArrayMap<String, String>): w_2<ServiceResult<SUDGamePlayInfo>>
    /**
     * 拒绝进入心动游戏匹配房间
     */
    @e_2
    @o_2
    fun rejectEnterLorradorGame(@y_2 url: String,
                              @j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                              @d_2 params: ArrayMap<String, String>): w_2<ServiceResult<Any>>

    //获取房间在线用户
    @f_2("/imsvr/v1/pageRoomOnlineMembers")
    fun fetchRoomOnlineUsers(@j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                        @u_2 params: ArrayMap<String, String>): w_2<ServiceResult<ImOnlineMembers>>

    //上传照片
    @e_2
    @o_2("/photo/v2/upload")
    fun photoUpload(
            @j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
            @d_2 params: ArrayMap<String, String>
    ): w_2<ServiceResult<MutableList<Long>>>


    //删除照片
    @e_2
    @o_2("/photo/delPhoto")
    fun photoDelPhoto(@j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                       @d_2 params: ArrayMap<String, String>): w_2<ServiceResult<Any>>

    //获取房间列表
    @f_2("/home/room/recommend")
    fun fetchRoomRecommends(
            @j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
            @u_2 params: ArrayMap<String, String>
    ): w_2<ServiceResult<LivePagerInfo>>


    //喜欢/取消喜欢
    @e_2
    @o_2("/fans/like")
    fun modifyUserLikeState(@j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                            @d_2 params: ArrayMap<String, String>): w_2<ServiceResult<Any>>


    //获取用户喜欢状态
    @f_2("/fans/islike")
    fun fetchUserLikeStateGet(
        @j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
        @u_2 params: ArrayMap<String, String>
    ): w_2<ServiceResult<Boolean>>

    //校验用户操作
    @e_2
    @o_2("/user/checkUserOperation")
    fun checkUserOperation(@j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                           @d_2 params: ArrayMap<String, String>): w_2<ServiceResult<CheckUserOperationResult>>

    //活动查询
    @f_2("/activity/query")
    fun fetchBannerActivityQuery(
        @j_2 header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
        @u_2 params: ArrayMap<String, String>
    ): w_2<ServiceResult<MutableList<BannerActivityQuery>>>

    /**
     * There is no default header map here: callers pass the full map, and its values may be null.
     * The caller must execute or enqueue the returned Call<ResponseBody>, then parse the body and
     * close it.
     */
    @e_2
    @o_2
    fun postCallAddHeader(@y_2 url: String, @j_2 headers: Map<String, String?>, @d_2 params: Map<String, String>): Call<ResponseBody>

    /**
     * Counterpart of postCallAddHeader under the other request annotation. The same rules apply to
     * nullable header values and to handling the raw body.
     */
    @f_2
    fun getCallAddHeader(@y_2 url: String, @j_2 headers: Map<String, String?>, @u_2 params: Map<String, String>): Call<ResponseBody>
}
