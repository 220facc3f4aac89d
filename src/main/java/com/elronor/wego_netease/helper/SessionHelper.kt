/*
 * Sends chat messages only after a server-side permission check, and runs a paid gift flow that
 * charges through the server before the chat message goes out. The gift flow calls
 * `sendImGiftMessage`, then `sendImMessageBeforeCheckUserOperation` with `isGift` set, then
 * `sendPrivacyGift`, and only that last step hands the message to the IM SDK. Results reach the UI
 * only as posted `PrivacyChatSessionEvent`s (toasts, dialogs, loading dismissal) and through a
 * blocked-notice pair written to local history. `init` must run once to register view holders for
 * the custom attachments and a friend-relation observer. The observer feeds the one-shot flag that
 * `isAddedOrUpdatedFriends` reads.
 */
package com.elronor.wego_netease.helper

import androidx.collection.ArrayMap
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.http.manager.RxNet
import com.elronor.wego_core.kit.observeOnMainThread
import com.elronor.wego_core.netease.bean.ChatSource
import com.elronor.wego_core.netease.bean.UserBlocked
import com.elronor.wego_core.netease.event.FriendRelationUpdateEvent
import com.elronor.wego_core.wallet.core.IWalletCore
import com.elronor.wego_component.alarm.RefreshUserInfoManager
import com.elronor.wego_component.alarm.SingleWork
import com.elronor.wego_framework.params.ParamsProvider
import com.elronor.wego_netease.attachment.ActivityNoticeAttachment
import com.elronor.wego_netease.attachment.CustomAttachment
import com.elronor.wego_netease.attachment.GiftAttachment
import com.elronor.wego_netease.attachment.GoodsGiveAttachment
import com.elronor.wego_netease.attachment.RoomSharedAttachment
import com.elronor.wego_netease.attachment.LorradorGameInviteAttachment
import com.elronor.wego_netease.attachment.TextAndLinkMsgAttachment
import com.elronor.wego_netease.attachment.TipAttachment
import com.elronor.wego_netease.attachment.UserBeBlockedAttachment
import com.elronor.wego_netease.cache.controller.FriendDataCache
import com.elronor.wego_netease.event.PrivacyChatSessionEvent
import com.elronor.wego_netease.uikit.NimUIKit
import com.elronor.wego_netease.uikit.session.viewholder.custom.MsgViewHolderTip
import com.elronor.wego_netease.uikit.session.viewholder.custom.MsgViewHolderUserBeBlocked
import com.elronor.wego_netease.uikit.session.viewholder.normal.MsgViewHolderActivityNotice
import com.elronor.wego_netease.uikit.session.viewholder.normal.MsgViewHolderGift
import com.elronor.wego_netease.uikit.session.viewholder.normal.MsgViewHolderGoodsGive
import com.elronor.wego_netease.uikit.session.viewholder.normal.MsgViewHolderRoomShare
import com.elronor.wego_netease.uikit.session.viewholder.normal.MsgViewHolderLorradorGameShare
import com.elronor.wego_netease.uikit.session.viewholder.normal.MsgViewHolderTextAndLink
import com.drake.channel.sendEvent

object SessionHelper {

    private const val TAG = "SessionHelper"

    /**
     * Set by the friend observer in `init` and cleared by `isAddedOrUpdatedFriends`, so it records
     * whether any add/update happened since the last read.
     */
    private var _isAddedOrUpdatedFriends = false

    // 网易IM消息来源
    var _chatSource: Int = ChatSource.UN_KNOW.source

    /**
     * Writes the `operation` and `content` entries that `checkUserOperation` uses to classify the
     * message. Content comes from the explicit argument first, then the message's own text, and
     * falls back to an empty string. For example, a gift message built with `GiftAttachment(3,
     * 31)` and content `giftUrl` yields `send_gift` with the URL as content.
     */
    private fun getOperationAndContentByIMMessage(
        imMessage: IMMessage,
        content: String?,
        params: MutableMap<String, String>
    ) {
        var operation = "send_text";
        var messageContent = content ?: imMessage.content ?: ""
        when (imMessage.msgType) {
            MsgTypeEnum.image -> {
                operation = "send_pic";
            }
            MsgTypeEnum.audio -> {
                operation = "send_audio";
            }
            MsgTypeEnum.custom -> {
                // A custom message whose `first` value is neither 3 nor 52 keeps the default
                // `send_text` operation.
                when ((imMessage.attachment as CustomAttachment).first) {
                    3 -> {
                        operation = "send_gift";
                    }

                    52 -> {
                        // Share/tip messages send a fixed label as content instead of their
                        // payload.
                        operation = "send_tips";
                        messageContent = "分享消息"
                    }
                }
            }
            else -> {}
        }
        params.put("operation", operation)
        params.put("content", messageContent)
    }

    /**
     * 在发送消息前先调用 checkUserOperation 接口
     * onSuccess：成功的回调
     * onFail：失败的回调
     */
    private fun sendImMessageBeforeCheckUserOperation(
        imMessage: IMMessage,
        content: String? = null,
        isGift: Boolean = false,
        onSuccess: () -> Unit = {},
        onFail: () -> Unit = {}
    ) {
        // Every check call carries the current user's uid and ticket, the message uuid as `msgId`,
        // and the session id as the target uid.
        val params = ParamsProvider.getDefaultParam()
        params["uid"] =
            CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        params["ticket"] =
            CoreManager.getCore(IAuthCore::class.java).ticket
        params["msgId"] = imMessage.uuid
        params["tgUid"] = imMessage.sessionId
        getOperationAndContentByIMMessage(imMessage, content, params)
        // `sourceType` is added only for the ROOM source; other sources send no `sourceType` key.
        if (_chatSource == ChatSource.ROOM.source) {
            params["sourceType"] = "4"
        }
        // The response callbacks are delivered on the main thread, where the events below are
        // posted.
        RxNet.get().serverApi.checkUserOperation(params = params)
            .observeOnMainThread({
                if (it.isCustomSuccess) {
                    // For gifts the message is not sent here; `onSuccess` hands it to
                    // `sendPrivacyGift`, which sends it only after the gift charge succeeds.
                    if (!isGift) {
                        MessageExtHelper.clearBlackExt(imMessage)
                        sendNetEaseMessage(imMessage)
                        sendEvent(
                            PrivacyChatSessionEvent.createSendMessageEvent(imMessage),
                            null
                        )
                    }
                    // Runs for gifts and non-gifts alike once the check passes.
                    onSuccess.invoke()
                } else {
                    when (it.code) {
                        /**
                         * 被禁言
                         */
                        10170 -> {
                            sendEvent(
                                PrivacyChatSessionEvent.createToastEvent(
                                    StringUtils.getString(R.string.admin_user_muted_tips, null)
                                ),
                                null
                            )
                        }
                        /**
                         * 用户拉黑
                         */
                        10161 -> {
                            sendEvent(
                                PrivacyChatSessionEvent.createToastEvent(
                                    StringUtils.getString(R.string.please_unblock_the_user_first, null)
                                ),
                                null
                            )
                        }

                        /**
                         * 被用户拉黑
                         */
                        10157 -> {
                            // A gift has not been shown in the chat yet, so a toast is enough. A
                            // normal message instead gets the blocked placeholder pair in local
                            // history.
                            if (isGift) {
                                sendEvent(
                                    PrivacyChatSessionEvent.createToastEvent(
                                        StringUtils.getString(R.string.you_are_blocked_by_this_user, null)
                                    ),
                                    null
                                )
                            } else {
                                sendUserBeBlockedIMMessage(imMessage)
                            }
                        }

                        /**
                         * 弹窗提示
                         */
                        11002 -> {
                            // The server's `data` payload is passed through unchanged to build the
                            // dialog.
                            sendEvent(
                                PrivacyChatSessionEvent.createDialogEvent(it.data),
                                null
                            )
                        }

                        else -> {
                            sendEvent(
                                PrivacyChatSessionEvent.createToastEvent(it.message),
                                null
                            )
                        }
                    }
                    // Runs after every rejection code, including 10157, so callers always get
                    // exactly one of `onSuccess` or `onFail` per check.
                    onFail.invoke()
                }
            }, {
                // A request error (as opposed to a server rejection) toasts the error text and
                // also ends in `onFail`.
                sendEvent(
                    PrivacyChatSessionEvent.createToastEvent(it.message),
                    null
                )
                onFail.invoke()
            })
    }

    /**
     * This is the only place in this object that hands a message to the IM service for delivery.
     */
    private fun sendNetEaseMessage(netEaseMessage: IMMessage) {
        NIMClient.getService(MsgService::class.java)
            .sendMessage(netEaseMessage, false)
    }

    /**
     * 发送礼物
     * onTerminate：一定会调用的回调
     */
    private fun sendPrivacyGift(
        netEaseMessage: IMMessage,
        giftInfo: GiftInfo,
        targetUid: String,
        number: Int,
        onTerminate: () -> Unit = {}
    ) {
        LogUtil.d(
            "sendPrivacyGift",
            "sendPrivacyGift --> giftInfo : $giftInfo; targetUid : $targetUid; number : $number"
        )
        // The parameters mirror the check call's identity fields, plus gift id, target uid, count
        // and a fixed `type` of "2".
        val params = ParamsProvider.getDefaultParam()
        params["uid"] =
            CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        params["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
        params["giftId"] = giftInfo.giftId.toString()
        params["targetUid"] = targetUid
        params["giftNum"] = number.toString()
        params["type"] = "2"
        params["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
        (if ((giftInfo.userGiftPurseNum ?: 0) <= 0) {
            // A null or non-positive `userGiftPurseNum` goes to `sendGift`, and a positive one to
            // `sendDailyGift`. For example, null is treated as 0, giving `sendGift`, while 5 gives
            // `sendDailyGift`.
            RxNet.get().serverApi.sendGift(params = params)
        } else {
            RxNet.get().serverApi.sendDailyGift(params = params)
        }).observeOnMainThread({
            if (it.isCustomSuccess) {
                // Inside this block `it` is the response data. The charged `useGiftPurseGold` is
                // subtracted from the local wallet before the chat message is sent.
                it.data?.let {
                    CoreManager.getCore(IWalletCore::class.java)
                        .minusGold(it.useGiftPurseGold.toDouble())
                    // Storing the server result on the attachment lets the sent message carry the
                    // charge outcome.
                    if (netEaseMessage.attachment is GiftAttachment) {
                        (netEaseMessage.attachment as GiftAttachment).sendGiftResult = it
                    }
                    sendNetEaseMessage(netEaseMessage)
                    sendEvent(
                        PrivacyChatSessionEvent.createSendMessageEvent(netEaseMessage),
                        null
                    )
                    // Queues a user-info refresh after a successful gift.
                    RefreshUserInfoManager.addSingleWork(SingleWork.Gift)
                } ?: run {
                    // Inside `run`, `it` still refers to the whole response, so a success without
                    // data toasts the response message and sends nothing.
                    sendEvent(
                        PrivacyChatSessionEvent.createToastEvent(it.message),
                        null
                    )
                }
            } else {
                when (it.code) {
                    // Codes 10049 and 10645 produce a send-gift-fail event with the message and a
                    // type value of 0 or 2. Any other code only toasts.
                    10049 -> {
                        sendEvent(
                            PrivacyChatSessionEvent.createSendGiftFailEvent(
                                netEaseMessage,
                                it.message ?: "",
                                0
                            ),
                            null
                        )
                    }
                    10645 -> {
                        sendEvent(
                            PrivacyChatSessionEvent.createSendGiftFailEvent(
                                netEaseMessage,
                                it.message ?: "",
                                2
                            ),
                            null
                        )
                    }
                    else -> {
                        sendEvent(PrivacyChatSessionEvent.createToastEvent(it.message), null)
                    }
                }
            }
        }, {
            sendEvent(
                PrivacyChatSessionEvent.createToastEvent(it.message),
                null
            )
        }, {
            // Passed as the third callback to `observeOnMainThread`. The gift entry point uses it
            // to dismiss the loading state.
            onTerminate()
        })
    }

    /**
     * 添加被拉黑消息
     */
    private fun sendUserBeBlockedIMMessage(netEaseMessage: IMMessage) {
        // The rejected message is kept locally, flagged `isBlackListed` in its local extension,
        // and then added to the visible list.
        val localExt = ArrayMap<String, Any>(1)
        localExt["isBlackListed"] = true
        netEaseMessage.localExtension = localExt
        NIMClient.getService(MsgService::class.java)
            .saveMessageToLocal(netEaseMessage, false)
        MessageListPanelHelper.getInstance()
            .notifyAddMessage(netEaseMessage)
        // A second local-only notice references the rejected message by uuid, so its view holder
        // can relate the two.
        val attachment = UserBeBlockedAttachment(53, 531)
        attachment._userBlocked = UserBlocked.init(netEaseMessage.uuid)
        val messageTwo = MessageBuilder.createCustomMessage(
            netEaseMessage.sessionId,
            SessionTypeEnum.P2P,
            attachment
        )
        // The notice is stamped 1000 ms after the original (for example, 50000 becomes 51000), so
        // it orders directly after the rejected message.
        NIMClient.getService(MsgService::class.java).saveMessageToLocalEx(
            messageTwo,
            false,
            netEaseMessage.time + 1000
        )
        MessageListPanelHelper.getInstance()
            .notifyAddMessage(messageTwo)
    }

    /**
     * Each custom attachment class is mapped to the view holder that renders it. An attachment
     * type without a registration here has no custom item view from this object.
     */
    fun init() {
        // 礼物
        NimUIKit.registerMsgItemViewHolder(GiftAttachment::class.java, MsgViewHolderGift::class.java)
        // 房间分享
        NimUIKit.registerMsgItemViewHolder(
            RoomSharedAttachment::class.java,
            MsgViewHolderRoomShare::class.java
        )
        // 游戏链接
        NimUIKit.registerMsgItemViewHolder(
            LorradorGameInviteAttachment::class.java, MsgViewHolderLorradorGameShare::class.java
        )
        // 活动通知
        NimUIKit.registerMsgItemViewHolder(
            ActivityNoticeAttachment::class.java, MsgViewHolderActivityNotice::class.java
        )
        // 用户被拉黑提醒消息
        NimUIKit.registerMsgItemViewHolder(
            UserBeBlockedAttachment::class.java, MsgViewHolderUserBeBlocked::class.java
        )
        // 商品赠送
        NimUIKit.registerMsgItemViewHolder(
            GoodsGiveAttachment::class.java, MsgViewHolderGoodsGive::class.java
        )
        // 提示消息
        NimUIKit.registerMsgItemViewHolder(
            TipAttachment::class.java, MsgViewHolderTip::class.java
        )
        // 文本加链接消息
        NimUIKit.registerMsgItemViewHolder(
            TextAndLinkMsgAttachment::class.java, MsgViewHolderTextAndLink::class.java
        )

        /**
         * 用户关系变更监听
         */
        FriendDataCache.getInstance()
            .registerFriendDataChangedObserver(object : FriendDataCache.FriendDataChangedObserver {
                // Each observer callback logs and then rebroadcasts the account list as a
                // `FriendRelationUpdateEvent` with a fixed action string. A null list is passed
                // through as it is.
                override fun onAddUserToBlackList(account: MutableList<String>?) {
                    LogUtil.d(TAG, "onAddUserToBlackList : $account")
                    sendEvent(
                        FriendRelationUpdateEvent.init("ADD_USERS_TO_BLACK_LIST", account),
                        null
                    )
                }

                // Only this callback sets the flag read by `isAddedOrUpdatedFriends`.
                override fun onAddedOrUpdatedFriends(account: MutableList<String>?) {
                    LogUtil.d(TAG, "onAddedOrUpdatedFriends : $account")
                    _isAddedOrUpdatedFriends = true
                    sendEvent(
                        FriendRelationUpdateEvent.init("FRIEND_ADDED_OR_UPDATED", account),
                        null
                    )
                }

                override fun onDeletedFriends(account: MutableList<String>?) {
                    LogUtil.d(TAG, "onDeletedFriends : $account")
                    sendEvent(
                        FriendRelationUpdateEvent.init("FRIEND_DELETED", account),
                        null
                    )
                }

                override fun onRemoveUserFromBlackList(account: MutableList<String>?) {
                    LogUtil.d(TAG, "onRemoveUserFromBlackList : $account")
                    sendEvent(
                        FriendRelationUpdateEvent.init("REMOVE_USERS_FROM_BLACK_LIST", account),
                        null
                    )
                }
            }, true)
    }


    /**
     * 是否成为好友
     */
    fun isAddedOrUpdatedFriends(): Boolean {
        // Read-and-reset: the first call after one or more friend additions returns true, and
        // later calls return false until the observer fires again.
        val result = _isAddedOrUpdatedFriends
        LogUtil.d(TAG, "isAddedOrUpdatedFriends --> isAddedOrUpdatedFriends");
        _isAddedOrUpdatedFriends = false
        LogUtil.d(TAG, "isAddedOrUpdatedFriends --> _isAddedOrUpdatedFriends");
        return result
    }

    /**
     * 发送IM消息入口
     */
    fun sendImCommonMessage(imMessage: IMMessage, content: String? = null) {
        // Non-gift path: if the check passes, this call clears the black-list extension, sends the
        // message and posts a send event.
        sendImMessageBeforeCheckUserOperation(imMessage, content)
    }

    /**
     * 发送IM礼物消息入口
     */
    fun sendImGiftMessage(giftInfo: GiftInfo, targetUid: String, number: Int) {
        // The attachment values make the check classify this message as `send_gift`, and `giftUrl`
        // becomes the checked content.
        val giftAttachment = GiftAttachment(3, 31)
        giftAttachment.giftInfo = giftInfo
        val netEaseMessage = MessageBuilder.createCustomMessage(
            targetUid,
            SessionTypeEnum.P2P,
            giftAttachment
        )
        // Both branches end by dismissing loading. On success this happens through
        // `sendPrivacyGift`'s terminate callback, so loading stays up until the gift request
        // finishes.
        sendImMessageBeforeCheckUserOperation(
            netEaseMessage,
            giftInfo.giftUrl,
            true,
            onSuccess = {
                sendPrivacyGift(netEaseMessage, giftInfo, targetUid, number) {
                    sendEvent(
                        PrivacyChatSessionEvent.createDismissLoadingEvent(),
                        null
                    )
                }
            },
            onFail = {
                sendEvent(
                    PrivacyChatSessionEvent.createDismissLoadingEvent(),
                    null
                )
            })
    }
}
