package com.elronor.wego_core.user.core

import com.lanvovo.core.event.IBaseCore
import com.elronor.wego_core.auth.bean.AccountInfo
import com.elronor.wego_core.auth.bean.UserInputPreloadModel
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.user.bean.P2PUserCacheInfo
import com.elronor.wego_core.user.bean.RequestUserTTParam
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.bean.UserPhoto

/**
 * User Core.
 */
interface IUserCore : IBaseCore {
    /**
     * targetSessionId is a private chat session id, not a uid; the user is looked up through that
     * session.
     */
    fun requestUserInfoByPrivacyChatSession(targetSessionId: String)

    /**
     * userId defaults to -1L when omitted, the same default asyncQueryUsersIfNoCacheFromNet uses
     * for visitorUid.
     */
    fun requestUserInfoByVisitors(visitorUid: Long, userId: Long = -1L)

    fun updateCurrentUserInfo()

    /**
     * 刷新已经登录的用户信息
     */
    fun requestedCompleteUserInfo(userInputPreloadModel: UserInputPreloadModel)

    /**
     *
     * 获取当前已经登录的用户信息
     */
    fun getLoginUserInfo(requestLatest: Boolean, callBack: (UserInfo?) -> Unit)

    /**
     *
     * 获取当前已经登录的用户信息
     */
    fun syncLoginUserInfo(): UserInfo?

    /**
     * sync query User
     */
    fun syncQueryUsers(userId: Long): UserInfo?

    fun asyncQueryUsers(uid: Long)

    /**
     * Overload of asyncQueryUsers(uid) that hands the stored user (or null) to callBack.
     */
    fun asyncQueryUsers(uid: Long, callBack: (UserInfo?) -> Unit)

    /**
     * 异步请求（触发访客请求成功）
     */
    fun asyncQueryUsersIfNoCacheFromNet(uid: Long, visitorUid: Long = -1L)

    /**
     * 异步发送请求获取用户信息
     *
     * @param uid      uid
     * @param callBack 更新事件
     */
    fun requestUserInfo(uid: Long, callBack: HttpRequestCallBack<UserInfo>? = null)

    /**
     * 更新缓存用户信息
     *
     * @param userInfo 用户信息
     */
    fun saveUserInfoCache(userInfo: UserInfo, updateOther: Boolean = false)

    /**
     * 异步查询缓存用户信息
     *
     * @param userId           uid
     * @param refresh          设为true时会用异步方法向服务器请求网络数据 然后通过EventBus通知  设为false时无刷新网络数据，仅返回缓存数据
     */
    fun getCacheUserInfoByUid(
        userId: Long,
        refresh: Boolean
    ): UserInfo?


    /**
     * 异步查询缓存用户信息
     *
     * @param userId           uid
     * @param refresh          设为true时会用异步方法向服务器请求网络数据 然后通过EventBus通知  设为false时无刷新网络数据，仅返回缓存数据
     * @param param            资料来源埋点上报缓存的对象
     */
    fun getP2PCacheUserInfoByUid(
        userId: Long,
        refresh: Boolean,
        param: RequestUserTTParam? = null
    ): P2PUserCacheInfo?

    /**
     * 更新图片排序信息
     *
     * @param sortData 图片信息
     */
    fun updateUserPhotoSort(sortData: String)

    /**
     * 添加新图片
     */
    fun requestAddPhoto(photePath: String)

    /**
     * 删除图片
     */
    fun requestDeletePhoto(photoId: Long)

    /**
     * 成员图片更换
     * **/
    fun replacePhoto(userPhoto: UserPhoto, replacePhotoPath: String)

    /**
     *
     * 检查用户信息是否完整
     */
    fun checkUserInfoValid(userData: AccountInfo, passLoginCallBack: HttpRequestCallBack<Boolean>)


    //查询sudmgp用户信息
    fun asyncQueryLorradorUserInfoFromNet(uid: Long)
}
