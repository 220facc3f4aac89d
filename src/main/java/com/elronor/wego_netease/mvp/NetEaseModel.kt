/*
 * Builds request parameters for the contacts, follow, blacklist, session-list, guild-invite and
 * game-room endpoints, then hands them to the base model's get or post with the caller's callback.
 * Each method starts from defaultParams and adds its own keys as strings. It returns at once, and
 * results arrive only through the callback. Every paged list request asks for 20 items, and the
 * caller chooses only the page.
 */
package com.elronor.wego_netease.mvp

import com.elronor.wego_core.contacts.UserContactsModel
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.mvp.model.BaseMvpModel
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.elronor.wego_core.netease.bean.HttpRecentlyList
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.uri.UriProvider

class NetEaseModel : BaseMvpModel() {

    //获取互相关注的朋友
    fun requestedUserFriends(pageNo: Int, callBack: HttpRequestCallBack<List<ContactsItemModel>>) {
        val params = defaultParams
        // Parameter values are strings, so numbers and booleans go through toString first. For
        // example, page 2 is sent as "2".
        params["pageNo"] = pageNo.toString()
        // The page size is fixed here and in the following, followers and recently-list requests.
        params["pageSize"] = "20"
        get(UriProvider.userFriendsContacts, params, callBack)
    }

    //获取自己的关注列表
    fun requestedUserFollowing(pageNo: Int, callBack: HttpRequestCallBack<List<ContactsItemModel>>) {
        val params = defaultParams
        params["pageNo"] = pageNo.toString()
        params["pageSize"] = "20"
        get(UriProvider.userFollowingContacts, params, callBack)
    }

    //获取自己的粉丝列表
    fun requestedUserFollowers(pageNo: Int, callBack: HttpRequestCallBack<List<ContactsItemModel>>) {
        val params = defaultParams
        params["pageNo"] = pageNo.toString()
        params["pageSize"] = "20"
        get(UriProvider.userFollowers, params, callBack)
    }

    fun modifyUserAttentionState(sessionId: String, attention: Boolean, callBack: HttpRequestCallBack<Any>) {
        val params = defaultParams
        // The target user's id is sent under the key likedUid, while requestedLikeState sends it
        // as isLikeUid.
        params["likedUid"] = sessionId
        // Follow sends "1", unfollow "2"; not the "1"/"0" used by lorradorGameLook.
        params["type"] = when (attention) {
            true -> "1"
            else -> "2"
        }
        post(UriProvider.modifyLikeState(), params, callBack)
    }

    /**
     * The callback receives a Boolean follow state for the user identified by sessionId.
     */
    fun requestedLikeState(sessionId: String, callBack: HttpRequestCallBack<Boolean>) {
        val params = defaultParams
        params["isLikeUid"] = sessionId
        get(UriProvider.getLikeState(), params, callBack)
    }

    fun requestedUserContactsCount(callback: HttpRequestCallBack<UserContactsModel>) {
        get(UriProvider.userContactsCount, defaultParams, callback)
    }


    //加入或移出黑名单
    fun userBlackChange(isAdd: Boolean, tgUid: String, synRoomBlackList: Boolean, back: HttpRequestCallBack<Any>?) {
        val params = defaultParams
        params["tgUid"] = tgUid
        // synRoomBlackList is sent only when adding. For example, isAdd=false posts tgUid alone to
        // removeUserBlacklist.
        if (isAdd) {
            params["synRoomBlackList"] = synRoomBlackList.toString()
        }
        // The same parameter map goes to one of two endpoints, chosen by isAdd.
        post(if (isAdd) UriProvider.addUserBlackList() else UriProvider.removeUserBlacklist(), params, back)
    }

    /**
     * 搜索所有用户
     */
    fun searchUserRecently(key: String, back: HttpRequestCallBack<List<HttpRecentlyList>>?) {
        val params = defaultParams
        params["key"] = key
        // Search is posted, while the recent-session list below is fetched with get.
        post(UriProvider.searchUserRecently(), params, back)
    }

    /**
     * 获取会话列表
     * 获取聊天列表
     */
    fun getRecentlyList(pageNum: Int, back: HttpRequestCallBack<List<HttpRecentlyList>>?) {
        val params = defaultParams
        // This endpoint pages with the key pageNum, while the contact lists use pageNo.
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        get(UriProvider.recentlyList, params, back)
    }

    fun handleGuildInvite(presidentUid: String, guildId: String, back: HttpRequestCallBack<Any>?) {
        val params = defaultParams
        params["presidentUid"] = presidentUid
        params["guildId"] = guildId
        post(UriProvider.handleGuildInvite(), params, back)
    }

    /**
     * 游戏结束
     */
    fun lorradorGameEnd(sudGamePlayInfo: SUDGamePlayInfo, callBack: HttpRequestCallBack<Any>) {
        val params = defaultParams
        // Sends the value field of gameType as a string.
        params["gameType"] = sudGamePlayInfo.gameType.value.toString()
        // A null lookRoomId becomes an empty string, so the key is always present.
        params["lookRoomId"] = sudGamePlayInfo.lookRoomId ?: ""
        // Game end posts to the match-escape endpoint. The !! turns a null URL from UriProvider
        // into an exception before any request is made.
        post(UriProvider.lorradorGameMatchEscape()!!, params, callBack)
    }

    /**
     * 游戏匹配退出
     *
     */
    fun lorradorGameExit(
        lookRoomId: String,
        callBack: HttpRequestCallBack<Any>
    ) {
        val params = defaultParams
        params["lookRoomId"] = lookRoomId
        post(UriProvider.lorradorGameExit()!!, params, callBack)
    }

    /**
     * 观看游戏房间，lookRoomId 为空时传空字符串
     */
    fun lorradorGameLook(
        lookRoomId: String?,
        isLook: Boolean,
        callBack: HttpRequestCallBack<SUDGamePlayInfo>
    ) {
        val params = defaultParams
        params["lookRoomId"] = lookRoomId ?: ""
        // Watching sends "1" and leaving sends "0", unlike the "1"/"2" pair used by
        // modifyUserAttentionState.
        params["type"] = if (isLook) "1" else "0"
        post(UriProvider.lorradorGameLook()!!, params, callBack)
    }

    /**
     * 加入游戏房间
     */
    fun lorradorGameJoin(
        lookRoomId: String,
        callBack: HttpRequestCallBack<SUDGamePlayInfo>
    ) {
        val params = defaultParams
        params["lookRoomId"] = lookRoomId
        post(UriProvider.lorradorGameJoin()!!, params, callBack)
    }

    /**
     * 检查用户是否在游戏中
     */
    fun lorradorGamePlayingCheck(
        callBack: HttpRequestCallBack<SUDGamePlayInfo>
    ) {
        // Posts only the default parameters. getDefaultParams() is the getter that the
        // defaultParams property reads in the other methods.
        post(UriProvider.lorradorGamePlayingCheck()!!, getDefaultParams(), callBack)
    }
}
