package com.elronor.wego_netease.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.elronor.wego_component.service.netease.NetEaseServiceProvider
import com.elronor.wego_core.coil.buildUserAvtarPath
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.netease.bean.GiveGoodsResult
import com.elronor.wego_core.share.bean.NimExtensionInfo
import com.elronor.wego_core.share.bean.ShareRecentModel
import com.elronor.wego_core.share.bean.ShareToModel
import com.elronor.wego_core.user.bean.Gender
import com.elronor.wego_netease.cache.uinfo.OfficialSecretaryChecker
import com.elronor.wego_netease.helper.SessionHelper
import com.elronor.wego_netease.login.core.INetEaseLoginCore
import com.elronor.wego_netease.uikit.NimUIKit
import com.elronor.wego_core.moshi.manager.MoshiKit

/**
 * Netease-side service for login state, recent chats, unread count and sending custom attachment
 * messages.
 */
@Route(path = "/netease/service/unreadMsg")
class NetEaseServiceProviderImpl : NetEaseServiceProvider {

    companion object {
        private const val TAG = "UnreadMsgServiceImpl"
    }

    override fun isLogin(): Boolean {
        return CoreManager.getCore(INetEaseLoginCore::class.java).isLogin()
    }

    /**
     * Loads at most 100 of the newest recent contacts, then drops robot uids, so fewer may come
     * back. An empty or missing list is reported as null with code 200.
     */
    override fun queryRecentChatList(onResult: (List<ShareRecentModel>?, Int, String) -> Unit) {
        NIMClient.getService(MsgService::class.java)
            .queryRecentContacts(null, QueryDirectionEnum.QUERY_OLD, 100)
            .setCallback(object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(result: List<RecentContact>?) {
                    if (result.isNullOrEmpty()) {
                        onResult.invoke(null, 200, "")
                    } else {
                        onResult.invoke(result.asSequence().filter {
                            OfficialSecretaryChecker.isNotRobotUid(it.contactId)
                        }.map {
                            mapTo(it)
                        }.toList(), 200, "")
                    }
                }

                override fun onFailed(code: Int) {
                    onResult.invoke(null, code, "")
                }

                override fun onException(exception: Throwable?) {
                    // -1 marks an exception, as opposed to an SDK failure code.
                    onResult.invoke(null, -1, exception?.message ?: "")
                }
            })
    }

    override fun queryUnreadMsgCount(): Int {
        val count = NIMClient.getService(MsgService::class.java).totalUnreadCount
        LogUtil.d(TAG, "queryUnreadMsgCount --> totalUnreadCount : $count")
        return count
    }

    /**
     * contactId must be numeric, or toLong throws while the list is being mapped.
     */
    private fun mapTo(recentContact: RecentContact): ShareRecentModel {
        val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(recentContact.contactId)
        val nimUserInfo = (userInfo as? NimUserInfo)
        val shareRecentModel = ShareRecentModel()
        shareRecentModel.uid = recentContact.contactId.toLong()
        val avatar = nimUserInfo?.avatar
        // An empty or null avatar is kept as is; only non-empty values get a full path.
        shareRecentModel.avatar = if (avatar.isNullOrEmpty()) avatar else buildUserAvtarPath(avatar)
        shareRecentModel.nick = nimUserInfo?.name.orEmpty()
        // Missing user info falls back to FEMALE. The GenderEnum value is used as an index, so
        // Gender.entries must follow the same order and size.
        shareRecentModel.gender =
            Gender.entries[(nimUserInfo?.genderEnum ?: GenderEnum.FEMALE).value.toInt()]
        val extension = nimUserInfo?.extension
        LogUtil.d(TAG, "extension : $extension")
        if (extension.isNullOrEmpty()) {
            // Without extension data, age comes from birthday as a plain integer; non-numeric or
            // missing gives 0.
            shareRecentModel.age = nimUserInfo?.birthday?.toIntOrNull() ?: 0
            shareRecentModel.countryIcon = null
        } else {
            // Unparseable extension JSON falls back to NimExtensionInfo.init() defaults.
            val info = MoshiKit.fromJson(NimExtensionInfo::class.java, extension)
                ?: NimExtensionInfo.init()
            shareRecentModel.age = info.age ?: 0
            shareRecentModel.countryIcon = info.countryIcon
        }
        return shareRecentModel
    }

    override fun sendDressUpMessage(
        giveGoodsResult: GiveGoodsResult,
        onResult: (Int, String) -> Unit
    ) {
        // Type 54 is the value parse maps back to GoodsGiveAttachment.
        val attachment = com.elronor.wego_netease.attachment.GoodsGiveAttachment(
            54,
            541
        )
        attachment._giveGoodsResult = giveGoodsResult
        val giftMessage = MessageBuilder.createCustomMessage(
            giveGoodsResult.receiveTargetUid.toString(),
            SessionTypeEnum.P2P,
            attachment
        )
        NIMClient.getService(MsgService::class.java).sendMessage(giftMessage, false)
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                    // Success is reported as 200, SDK failures pass their own code, and exceptions
                    // report -1.
                    onResult.invoke(200, "")
                }

                override fun onFailed(code: Int) {
                    onResult.invoke(code, "")
                }

                override fun onException(exception: Throwable?) {
                    onResult.invoke(-1, exception?.message.orEmpty())
                    exception?.printStackTrace()
                }
            })
    }

    override fun shareRoomToUser(shareToModel: ShareToModel, onResult: (Int, String) -> Unit) {
        // Type 52 is the value parse maps back to RoomSharedAttachment.
        val attachment = com.elronor.wego_netease.attachment.RoomSharedAttachment(
            52,
            521
        )
        attachment._shareToModel = shareToModel
        val message = MessageBuilder.createCustomMessage(
            shareToModel.sessionId.toString(),
            SessionTypeEnum.P2P,
            attachment
        )
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
            .setCallback(object : RequestCallback<Void> {

                override fun onSuccess(param: Void?) {
                    onResult.invoke(200, "")
                }

                override fun onFailed(code: Int) {
                    onResult.invoke(code, "")
                }

                override fun onException(exception: Throwable?) {
                    onResult.invoke(-1, exception?.message.orEmpty())
                    exception?.printStackTrace()
                }
            })
    }

    override fun checkFriendState(uid: String): Boolean {
        // A null or empty uid gives false without asking the friend service.
        if (uid.isNullOrEmpty()) {
            return false
        }
        return NIMClient.getService(FriendService::class.java).isMyFriend(uid)
    }


    override fun onAddedOrUpdatedFriends(): Boolean {
        return SessionHelper.isAddedOrUpdatedFriends()
    }

    override fun init(context: Context?) {
        LogUtil.d(TAG, "init --> context == null : ${context == null}")
    }

    override fun shareLorradorToUser(
        shareToModel: ShareToModel,
        onResult: (Int, String) -> Unit
    ) {
        val info = SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo
        // Without game info nothing is sent, and the caller gets -1.
        if (info == null) {
            onResult.invoke(-1, "game info is null or empty, please try again later.")
            return
        }
        // Type 76 is one of the two values parse maps to LorradorGameInviteAttachment.
        val attachment = com.elronor.wego_netease.attachment.LorradorGameInviteAttachment(
            76,
            76
        )
        attachment._lorradorGameShareInfo =
            com.elronor.wego_core.lorrador.bean.LorradorGameShareInfo.init(info)
        val message = MessageBuilder.createCustomMessage(
            shareToModel.sessionId.toString(), SessionTypeEnum.P2P, attachment
        )
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
            .setCallback(object : RequestCallback<Void> {

                override fun onSuccess(param: Void?) {
                    onResult.invoke(200, "")
                }

                override fun onFailed(code: Int) {
                    onResult.invoke(code, "")
                }

                override fun onException(exception: Throwable?) {
                    onResult.invoke(-1, exception?.message.orEmpty())
                    exception?.printStackTrace()
                }
            })
    }
}
