/*
 * An ARouter provider contract for messaging features: login state, recent contacts, unread count,
 * friend checks, and sending dress-up gifts or room and game shares. Some results are plain return
 * values and others come through callbacks that take an Int and a String. Recent contacts arrive
 * as a list that may be null. sendDressUpMessage is the only method whose callback has a default
 * that ignores the result.
 */
package com.elronor.wego_component.service.netease

import com.elronor.wego_core.share.bean.ShareRecentModel
import com.alibaba.android.arouter.facade.template.IProvider
import com.elronor.wego_core.netease.bean.GiveGoodsResult
import com.elronor.wego_core.share.bean.ShareToModel

interface NetEaseServiceProvider : IProvider {

    /** 是否登录 **/
    fun isLogin(): Boolean

    /** 查询最近联系人 **/
    fun queryRecentChatList(eventHandler: (List<ShareRecentModel>?, Int, String) -> Unit)

    /** 查询 unread message count **/
    fun queryUnreadMsgCount(): Int

    /** 是否是好友 **/
    fun checkFriendState(uid: String): Boolean

    /** addFriends or updateFriends 小红点 **/
    fun onAddedOrUpdatedFriends(): Boolean

    /** 送装扮 **/
    fun sendDressUpMessage(dressUp: GiveGoodsResult, callback: (Int, String) -> Unit = { _, _ -> })

    /** 房间分享 **/
    fun shareRoomToUser(shareToModel: ShareToModel, callback: (Int, String) -> Unit)

    /** 游戏分享 **/
    fun shareLorradorToUser(shareToModel: ShareToModel, callback: (Int, String) -> Unit)

}
