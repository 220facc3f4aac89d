/*
 * Serves user profiles from two local stores, the detail store behind IRoomUsersCore and an
 * in-memory LRU of P2PUserCacheInfo keyed by uid, and refreshes both from the server. Most lookups
 * answer from a store first and then call realRequestUserInfo, which fetches the profile, writes
 * it back through saveUserInfoCache and saveP2PUserCache, and reports either to a supplied
 * callback or as a broadcast UserUpdateEvent. saveUserInfoCache also pushes the logged-in user's
 * VIP, pretty-number and residue state into AvRoomDataManager and UserVipResidueManager. Photo
 * edits are POSTs carrying the ticket and current uid whose results are ignored.
 */
package com.elronor.wego_core.user.core

import androidx.collection.LruCache
import com.lanvovo.core.event.AbstractBaseCore
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.auth.bean.AccountInfo
import com.elronor.wego_core.auth.bean.UserInputPreloadModel
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.http.manager.OkHttpManager
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.moshi.getOriginalAvatar
import com.elronor.wego_core.room.core.users.IRoomUsersCore
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_core.user.alarm.UserVipResidueManager
import com.elronor.wego_core.user.bean.Gender
import com.elronor.wego_core.user.bean.P2PUserCacheInfo
import com.elronor.wego_core.user.bean.RequestUserTTParam
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.bean.UserPhoto
import com.elronor.wego_core.user.bean.UserSourceType
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_framework.params.ParamsProvider
import com.drake.channel.sendEvent

class UserCoreImpl : AbstractBaseCore(), IUserCore {
    /**
     * Fetched once when the core is built; every detail-store read and write in this class goes
     * through it.
     */
    private var _userDbCore: IRoomUsersCore = CoreManager.getCore(IRoomUsersCore::class.java)

    /**
     * With sizeOf returning 1 for each entry, the capacity of 100 is a count of users, so adding a
     * 101st uid evicts the least recently used one.
     */
    private val _p2pUserCache = object : LruCache<Long, P2PUserCacheInfo>(100) {
        override fun sizeOf(key: Long, value: P2PUserCacheInfo): Int {
            return 1
        }

        // LruCache also calls this when put replaces an existing key (evicted is false then), so
        // only real evictions are logged.
        override fun entryRemoved(evicted: Boolean, key: Long, oldValue: P2PUserCacheInfo, newValue: P2PUserCacheInfo?) {
            if (evicted) {
                LogUtil.d(P2P_USER_CACHE_TAG, "key=$key 被丢弃")
            }
        }
    }

    /**
     * Shared fetch for most profile requests. Query uid, ticket and current uid go in first and
     * the caller's params are merged after them. With no callBack the outcome is broadcast as
     * USER_INFO_UPDATE or USER_INFO_UPDATE_ERROR; with one, onFinish runs before onSuccess or
     * onFailure and nothing is broadcast. The param object only steers the P2P cache.
     */
    private fun realRequestUserInfo(
        uid: Long,
        callBack: HttpRequestCallBack<UserInfo>? = null,
        param: RequestUserTTParam? = null,
        params: Map<String, String>? = null
    ) {
        val defaultParam = ParamsProvider.getDefaultParam()
        defaultParam.put("queryUid", uid.toString())
        val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
        defaultParam.put("ticket", ticket)
        defaultParam.put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
        params?.apply {
            defaultParam.putAll(this)
        }
        OkHttpManager.getInstance().getRequest(UriProvider.getUserInfo(), defaultParam,
            object : HttpRequestCallBack<UserInfo>() {
                override fun onSuccess(message: String?, t: UserInfo?) {
                    if (t != null) {
                        saveUserInfoCache(t)
                        // isP2P is true only when param says P2P; a null param gives false, so an
                        // uncached uid is then not added and only an existing entry gets
                        // refreshed.
                        saveP2PUserCache(t, param, param?.userSourceType == UserSourceType.P2P)
                        if (callBack == null) {
                            sendEvent(UserUpdateEvent.init("USER_INFO_UPDATE", t), "USER_INFO_UPDATE")
                        } else {
                            callBack.onFinish()
                            callBack.onSuccess(message, t)
                        }
                    } else {
                        // A null body goes through the same failure path with code -1000, so
                        // callers and listeners see it as an error, not a success with no data.
                        onFailure(-1000, message)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    if (callBack == null) {
                        sendEvent(
                            UserUpdateEvent.init("USER_INFO_UPDATE_ERROR", uid, msg),
                            "USER_INFO_UPDATE_ERROR"
                        )
                    } else {
                        callBack.onFinish()
                        callBack.onFailure(code, msg)
                    }
                }
            })
    }

    /**
     * An existing entry is always replaced, but P2P_USER_CACHE_UPDATE is sent only when the new
     * value differs by equals. A missing entry is added, with an event, only when isP2P is true.
     * Example: uid 7 not cached and isP2P false leaves the cache unchanged and sends nothing.
     */
    private fun saveP2PUserCache(info: UserInfo?, param: RequestUserTTParam?, isP2P: Boolean) {
        info ?: return
        val uid = info.uid
        val oldValue = _p2pUserCache.get(uid)
        if (oldValue != null) {
            val newP2PUserCacheInfo = P2PUserCacheInfo(info)
            LogUtil.d("$P2P_USER_CACHE_TAG.update", "old=$oldValue\nnew=$newP2PUserCacheInfo")
            val isEqual = oldValue == newP2PUserCacheInfo
            // Stored before the event is sent, so a listener reading the cache sees the new value.
            _p2pUserCache.put(uid, newP2PUserCacheInfo)
            if (!isEqual) {
                val event = UserUpdateEvent.init("P2P_USER_CACHE_UPDATE", uid, "")
                event.requestUserTTParam = param
                // Marks whether headwear URLs or sweetScore changed, so listeners can tell this
                // apart from other field changes.
                event.headwearUpdate = oldValue.headwearUrl != newP2PUserCacheInfo.headwearUrl
                        || oldValue.headwearVggUrl != newP2PUserCacheInfo.headwearVggUrl
                        || oldValue.sweetScore != newP2PUserCacheInfo.sweetScore
                sendEvent(event, null)
            }
            // Returns so a cached uid does not also take the isP2P path below and send a second
            // event.
            return
        }
        if (isP2P) {
            _p2pUserCache.put(uid, P2PUserCacheInfo(info))
            sendEvent(UserUpdateEvent.initP2PCacheUser("P2P_USER_CACHE_UPDATE", uid, param), null)
        }
    }

    /**
     * First emits the stored copy through asyncQueryUsers, then POSTs to a separate endpoint.
     * Success only saves with refresh set to true and sends no success event; a failure or an
     * empty body sends TYPE_USER_INFO_REQUEST_FAIL with the uid. Ids of zero or below are ignored.
     */
    override fun asyncQueryLorradorUserInfoFromNet(userId: Long) {
        if (userId <= 0) return
        asyncQueryUsers(userId)
        val param = ParamsProvider.getDefaultParam()
        param.put("queryUid", userId.toString())
        val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
        param.put("ticket", ticket)
        param.put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
        OkHttpManager.getInstance().doPostRequest(UriProvider.lorradorGameUserInfo(), param,
            object : HttpRequestCallBack<UserInfo>() {
                override fun onFailure(code: Int, msg: String) {
                    sendEvent(UserUpdateEvent.init("TYPE_USER_INFO_REQUEST_FAIL", userId, msg), null)
                }

                override fun onSuccess(message: String, t: UserInfo?) {
                    if (t != null) {
                        saveUserInfoCache(t, true)
                    } else {
                        onFailure(-1000, message)
                    }
                }
            })
    }

    /**
     * Store-only lookup: emits USER_INFO_REQUEST when a row exists and does nothing on a miss,
     * with no network fallback.
     */
    override fun asyncQueryUsers(userId: Long) {
        asyncQueryUsers(userId) {
            if (null != it) {
                sendEvent(UserUpdateEvent.init("USER_INFO_REQUEST", it), null)
            }
        }
    }

    /**
     * Despite the name, the network request is always sent; the local lookup only gives an early
     * event, and the request goes out after it: the stored copy has no counts or block state, so
     * it must not land after the server's answer. roomId -1 means no room is sent.
     */
    override fun asyncQueryUsersIfNoCacheFromNet(userId: Long, roomId: Long) {
        // Ids of zero or below return at once, with no event and no request.
        if (userId <= 0) return
        val params = ParamsProvider.getDefaultParam()
        if (roomId != -1L) {
            params.put("roomId", roomId.toString())
        }
        asyncQueryUsers(userId) {
            if (null != it) sendEvent(UserUpdateEvent.init("USER_INFO_REQUEST", it), null)
            realRequestUserInfo(userId, params = params)
        }
    }

    /**
     * Reports true when the user's gender is Gender.Invalid. On a store miss the server decides;
     * on a hit the stored gender decides, and a valid stored profile also triggers
     * updateCurrentUserInfo, which refreshes the logged-in uid and not accountInfo.uid.
     */
    override fun checkUserInfoValid(accountInfo: AccountInfo, callBack: HttpRequestCallBack<Boolean>) {
        val userId = accountInfo.uid
        _userDbCore.asyncQueryUsers(userId) { userInfo: UserInfo? ->
            if (userInfo == null) {
                requestUserInfo(userId, object : HttpRequestCallBack<UserInfo>() {
                    override fun onFailure(code: Int, msg: String) {
                        callBack.onFinish()
                        callBack.onFailure(code, msg)
                    }

                    override fun onSuccess(message: String, t: UserInfo?) {
                        callBack.onFinish()
                        // A null body counts as valid here: null?.gender is not Gender.Invalid, so
                        // the result is false.
                        callBack.onSuccess(message, t?.gender == Gender.Invalid)
                    }
                })
            } else {
                callBack.onFinish()
                if (userInfo.gender == Gender.Invalid) {
                    callBack.onSuccess("", true)
                } else {
                    updateCurrentUserInfo()
                    callBack.onSuccess("", false)
                }
            }
        }
    }

    /**
     * Returns the stored copy at once, or null on a miss. A miss or refresh starts a fetch with no
     * callback, so the fresher copy arrives later as a USER_INFO_UPDATE event, not as this return
     * value.
     */
    override fun getCacheUserInfoByUid(userId: Long, refresh: Boolean): UserInfo? {
        if (userId <= 0L) return null
        val userInfo = _userDbCore.syncQueryUsers(userId)
        if (userInfo == null || refresh) {
            realRequestUserInfo(userId)
        }
        return userInfo
    }

    /**
     * fromCache reads the store for the current uid on the calling thread. Otherwise the server is
     * asked with a callback, so no event is broadcast and any failure reaches onResult as null.
     */
    override fun getLoginUserInfo(fromCache: Boolean, onResult: (UserInfo?) -> Unit) {
        if (fromCache) {
            onResult(syncLoginUserInfo())
            return
        }
        realRequestUserInfo(CoreManager.getCore(IAuthCore::class.java).currentUid, object : HttpRequestCallBack<UserInfo>() {
            override fun onSuccess(message: String?, t: UserInfo?) {
                onResult(t)
            }

            override fun onFailure(code: Int, msg: String?) {
                onResult(null)
            }
        })
    }

    /**
     * Returns the LRU hit or null. On a hit nothing else happens, even when refresh is true. On a
     * miss the detail store fills the LRU in the background with an event, and the server is asked
     * when the store also misses or refresh is set.
     */
    override fun getP2PCacheUserInfoByUid(
        userId: Long,
        refresh: Boolean,
        param: RequestUserTTParam?
    ): P2PUserCacheInfo? {
        if (userId <= 0L) return null
        val cacheInfo = _p2pUserCache[userId]
        if (cacheInfo == null) {
            _userDbCore.asyncQueryUsers(userId) {
                if (it != null) {
                    _p2pUserCache.put(userId, P2PUserCacheInfo(it))
                    sendEvent(UserUpdateEvent.initP2PCacheUser("P2P_USER_CACHE_UPDATE", userId, param), null)
                }
                if (it == null || refresh) {
                    // When the store had a row the uid is cached by now, so the answer goes
                    // through the update path of saveP2PUserCache whatever param says.
                    realRequestUserInfo(userId, param = param)
                }
            }
        }
        return cacheInfo
    }

    /**
     * The outcome is discarded: callers get no callback or event, and no stored profile or photo
     * list is refreshed here.
     */
    override fun replacePhoto(userPhoto: UserPhoto, photoStr: String) {
        val params = ParamsProvider.getDefaultParam()
        val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
        params.put("ticket", ticket)
        params.put("pid", userPhoto.pid.toString())
        params.put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
        params.put("photoStr", photoStr ?: "")
        OkHttpManager.getInstance().doPostRequest(UriProvider.replacePhoto(), params, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, response: Any?) {}

            override fun onFailure(code: Int, msg: String?) {}
        })
    }

    /**
     * Like replacePhoto, the result of the add request is discarded.
     */
    override fun requestAddPhoto(photoStr: String) {
        val params = ParamsProvider.getDefaultParam()
        val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
        params.put("ticket", ticket)
        params.put("photoStr", photoStr ?: "")
        params.put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
        OkHttpManager.getInstance().doPostRequest(UriProvider.addPhoto(), params, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, response: Any?) {}

            override fun onFailure(code: Int, msg: String?) {}
        })
    }

    /**
     * Like replacePhoto, the result of the delete request is discarded.
     */
    override fun requestDeletePhoto(pid: Long) {
        val params = ParamsProvider.getDefaultParam()
        val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
        params.put("ticket", ticket)
        params.put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
        params.put("pid", pid.toString())
        OkHttpManager.getInstance().doPostRequest(UriProvider.deletePhoto(), params, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, response: Any?) {}

            override fun onFailure(code: Int, msg: String?) {}
        })
    }

    /**
     * Public entry to realRequestUserInfo; passing a null callBack switches it to broadcast
     * events.
     */
    override fun requestUserInfo(userId: Long, callBack: HttpRequestCallBack<UserInfo>?) {
        realRequestUserInfo(userId, callBack)
    }

    override fun requestUserInfoByPrivacyChatSession(sessionId: String) {
        // An empty id is skipped, but any other text must parse as a Long, or toLong throws before
        // a request is made.
        if (sessionId.isEmpty()) return
        val param = ParamsProvider.getDefaultParam()
        param.put("type", "2")
        // Passes a P2P request param, so saveP2PUserCache may add this uid to the LRU when the
        // answer arrives.
        realRequestUserInfo(sessionId.toLong(), param = RequestUserTTParam.initP2PTTParam(-1), params = param)
    }

    /**
     * Same order as asyncQueryUsersIfNoCacheFromNet, with type 1 sent and roomId sent only when it
     * is not -1.
     */
    override fun requestUserInfoByVisitors(userId: Long, roomId: Long) {
        if (userId <= 0) return
        val param = ParamsProvider.getDefaultParam()
        param.put("type", "1")
        if (roomId != -1L) {
            param.put("roomId", roomId.toString())
        }
        // As above: the stored copy first, the server's answer last.
        asyncQueryUsers(userId) {
            if (null != it) sendEvent(UserUpdateEvent.init("USER_INFO_REQUEST", it), null)
            realRequestUserInfo(userId, params = param)
        }
    }

    /**
     * Sends the completed profile for the logged-in uid. A returned profile is saved to the detail
     * store and broadcast as USER_INFO_UPDATE; a failure or a null body broadcasts
     * USER_INFO_UPDATE_ERROR with the uid. The P2P cache is not touched here.
     */
    override fun requestedCompleteUserInfo(userInputPreloadModel: UserInputPreloadModel) {
        val param = ParamsProvider.getDefaultParam()
        val userId = CoreManager.getCore(IAuthCore::class.java).currentUid
        val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
        param.put("ticket", ticket)
        param.put("uid", userId.toString())
        param.put("birthStr", userInputPreloadModel.birth)
        param.put("nick", userInputPreloadModel.nick)
        param.put("avatar", userInputPreloadModel.avatar.getOriginalAvatar())
        param.put("gender", userInputPreloadModel.gender.value.toString())
        param.put("country", userInputPreloadModel.countryShort)
        OkHttpManager.getInstance().doPostRequest(UriProvider.updateUserInfo(), param, object : HttpRequestCallBack<UserInfo>() {
            override fun onSuccess(message: String?, result: UserInfo?) {
                if (result != null) {
                    saveUserInfoCache(result)
                    sendEvent(UserUpdateEvent.init("USER_INFO_UPDATE", result), "USER_INFO_UPDATE")
                } else {
                    onFailure(-1000, message)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                sendEvent(UserUpdateEvent.init("USER_INFO_UPDATE_ERROR", userId, msg), "USER_INFO_UPDATE_ERROR")
            }
        })
    }

    /**
     * Always writes the detail store and forwards refresh to it. Only when the uid is the
     * logged-in user's are the VIP details, pretty number and VIP residue state updated; anyone
     * else's profile just logs.
     */
    override fun saveUserInfoCache(userInfo: UserInfo, refresh: Boolean) {
        _userDbCore.saveDetailUserInfo(userInfo, refresh)
        if (CoreManager.getCore(IAuthCore::class.java).isMySelf(userInfo.uid)) {
            AvRoomDataManager.get().inflateVipDetailsInfo(userInfo)
            AvRoomDataManager.get().inflatePrettyNoInfo(userInfo)
            UserVipResidueManager.refreshResidueState(userInfo)
        } else {
            LogUtil.d(TAG, "saveUserInfoCache: 不是我自己的数据，不需要进行vip信息的更新")
        }
    }

    /**
     * Store-only read for the current uid; returns null when that user has no stored row, with no
     * network fallback.
     */
    override fun syncLoginUserInfo(): UserInfo? {
        return CoreManager.getCore(IAuthCore::class.java).currentUid.run {
            syncQueryUsers(this)
        }
    }

    override fun syncQueryUsers(userId: Long): UserInfo? {
        return _userDbCore.syncQueryUsers(userId)
    }

    /**
     * Uses no callback, so the fresh profile reaches listeners only as a USER_INFO_UPDATE or
     * USER_INFO_UPDATE_ERROR event.
     */
    override fun updateCurrentUserInfo() {
        realRequestUserInfo(CoreManager.getCore(IAuthCore::class.java).currentUid)
    }

    /**
     * pids is sent as given; this class does not check its format, and the result is discarded.
     */
    override fun updateUserPhotoSort(pids: String) {
        val params = ParamsProvider.getDefaultParam()
        params.put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
        val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
        params.put("ticket", ticket)
        params.put("pids", pids)
        OkHttpManager.getInstance().doPostRequest(UriProvider.sortPhoto(), params, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, response: Any?) {}

            override fun onFailure(code: Int, msg: String?) {}
        })
    }

    /**
     * Hands the detail store's result straight to onResult, including null on a miss; the thread
     * that onResult runs on is the store's choice.
     */
    override fun asyncQueryUsers(uid: Long, onResult: (userInfo: UserInfo?) -> Unit) {
        _userDbCore.asyncQueryUsers(uid) {
            onResult(it)
        }
    }

    /**
     * Log tags; the P2P tag is extended with .update for cache-replacement logs.
     */
    companion object {
        private const val TAG = "UserCoreImpl"
        private const val P2P_USER_CACHE_TAG = "$TAG.p2pUserCache"
    }
}
