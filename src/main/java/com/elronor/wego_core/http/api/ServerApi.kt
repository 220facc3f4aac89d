/*
 * Declares the Retrofit endpoints this module calls: gift sending, sign-in prizes, game matching
 * rooms, room members and recommendations, photos, likes, user checks and activity banners, plus
 * two raw calls. Retrofit turns each annotated method into an HTTP request; form-encoded POST
 * methods send their map as a form body, while GET methods put it in the query string. Most
 * methods take their headers from ParamsProvider.getDefaultHeaders(), which Kotlin evaluates again
 * on every call that omits them. They wrap the reply in ServiceResult with a payload type set per
 * method.
 */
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

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

import okhttp3.ResponseBody
import retrofit2.Call
import io.reactivex.Observable

interface ServerApi {

    /**
     * Sends the gift fields as a form body; a null key or value in the map makes Retrofit throw
     * before anything is sent.
     */
    @FormUrlEncoded
    @POST("/gift/sendV10")
    fun sendGift(@HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                 @FieldMap params: ArrayMap<String, String>): Observable<ServiceResult<SendGiftResult>>//送礼

    /**
     * Uses the same form-body shape and SendGiftResult payload as sendGift but targets the
     * private-chat gift path, so callers can handle both replies with the same code.
     */
    @FormUrlEncoded
    @POST("/chat/gift/send")
    fun sendDailyGift(@HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                 @FieldMap params: ArrayMap<String, String>): Observable<ServiceResult<SendGiftResult>>//私聊送礼

    /**
     * A GET cannot carry a form body, so this method has no form-encoded mark and its map becomes
     * query parameters; adding that mark would make Retrofit fail when it builds the method.
     */
    @GET("/user/sign/getSignInfo")
    fun getSignInfo(
        @HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
        @QueryMap params: ArrayMap<String, String>
    ): Observable<ServiceResult<MissionsInfo>>//获取签到信息

    /**
     * Unlike the sign-info query, claiming a prize is a form POST, and its payload is a list of
     * ReceivePrize rather than one object.
     */
    @FormUrlEncoded
    @POST("/user/sign/receivePrize")
    fun postReceivePrize(@HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
             @FieldMap params: ArrayMap<String, String>): Observable<ServiceResult<MutableList<ReceivePrize>>>//领取奖励


    /**
     * 创建心动游戏匹配房间
     */
    @FormUrlEncoded
    @POST("/sud/game/create/info")
    fun rejoinLorradorGame(@HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                         @FieldMap params: ArrayMap<String, String>): Observable<ServiceResult<SUDGamePlayInfo>>

    /**
     * 退出心动游戏匹配房间
     */
    @FormUrlEncoded
    @POST("/sud/game/escape")
    fun lorradorGameMatchEscape(@HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                                   @FieldMap params: ArrayMap<String, String>): Observable<ServiceResult<SUDGamePlayInfo>>
    /**
     * 拒绝进入心动游戏匹配房间
     */
    @FormUrlEncoded
    @POST
    fun rejectEnterLorradorGame(@Url url: String,
                              @HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                              @FieldMap params: ArrayMap<String, String>): Observable<ServiceResult<Any>>

    //获取房间在线用户
    @GET("/imsvr/v1/pageRoomOnlineMembers")
    fun fetchRoomOnlineUsers(@HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                        @QueryMap params: ArrayMap<String, String>): Observable<ServiceResult<ImOnlineMembers>>

    //上传照片
    @FormUrlEncoded
    @POST("/photo/v2/upload")
    fun photoUpload(
            @HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
            @FieldMap params: ArrayMap<String, String>
    ): Observable<ServiceResult<MutableList<Long>>>


    //删除照片
    @FormUrlEncoded
    @POST("/photo/delPhoto")
    fun photoDelPhoto(@HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                       @FieldMap params: ArrayMap<String, String>): Observable<ServiceResult<Any>>

    //获取房间列表
    @GET("/home/room/recommend")
    fun fetchRoomRecommends(
            @HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
            @QueryMap params: ArrayMap<String, String>
    ): Observable<ServiceResult<LivePagerInfo>>


    //喜欢/取消喜欢
    @FormUrlEncoded
    @POST("/fans/like")
    fun modifyUserLikeState(@HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                            @FieldMap params: ArrayMap<String, String>): Observable<ServiceResult<Any>>


    //获取用户喜欢状态
    @GET("/fans/islike")
    fun fetchUserLikeStateGet(
        @HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
        @QueryMap params: ArrayMap<String, String>
    ): Observable<ServiceResult<Boolean>>

    //校验用户操作
    @FormUrlEncoded
    @POST("/user/checkUserOperation")
    fun checkUserOperation(@HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
                           @FieldMap params: ArrayMap<String, String>): Observable<ServiceResult<CheckUserOperationResult>>

    //活动查询
    @GET("/activity/query")
    fun fetchBannerActivityQuery(
        @HeaderMap header: Map<String, String> = ParamsProvider.getDefaultHeaders(),
        @QueryMap params: ArrayMap<String, String>
    ): Observable<ServiceResult<MutableList<BannerActivityQuery>>>

    /**
     * There is no default header map here: callers pass the full map, and its values must not be
     * null, as Retrofit rejects a null header value.
     * The caller must execute or enqueue the returned Call<ResponseBody>, then parse the body and
     * close it.
     */
    @FormUrlEncoded
    @POST
    fun postCallAddHeader(@Url url: String, @HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<ResponseBody>

    /**
     * Counterpart of postCallAddHeader under the other request annotation. The same rules apply to
     * the header values and to handling the raw body.
     */
    @GET
    fun getCallAddHeader(@Url url: String, @HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>): Call<ResponseBody>
}
