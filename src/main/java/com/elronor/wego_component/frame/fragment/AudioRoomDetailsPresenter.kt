/*
 * Runs the actions of an audio room details screen: each public method hands its input to a lazily
 * created AudioRoomModel with an HttpRequestCallBack, and that callback turns the result into
 * calls on the attached view. Every view call uses ?., so nothing happens in the view if none is
 * attached when the response arrives. Room state is read from the AvRoomDataManager singleton
 * rather than stored here. Some flows change a chat message's attachment in place and then ask the
 * view to redraw the item at the given position. Several flows close the dialog in onFinish, not
 * in their success or failure branches.
 */
package com.elronor.wego_component.frame.fragment

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.dylanc.longan.copyToClipboard
import com.lanvovo.core.event.CoreManager
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_component.R
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.share.checker.appNotInstalledCheck
import com.elronor.wego_core.frame.bean.RoomBgInfo
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.frame.bean.RoomInfoEditUIModel
import com.elronor.wego_core.frame.bean.RoomRankingInfo
import com.elronor.wego_core.frame.bean.RoomRankingItemInfo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.im.attachment.custom.RoomAnnouncementAttachment
import com.elronor.wego_core.im.attachment.custom.RoomAttentionAttachment
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.im.bean.message.AitResult
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_core.share.core.ISharedCore
import com.elronor.wego_core.user.event.UserLikeStateEvent
import com.drake.channel.sendEvent
import kotlin.LazyThreadSafetyMode

class AudioRoomDetailsPresenter : BaseRoomDetailsPresenter<IAudioRoomDetailsView>() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the model is built without synchronization on
     * first use; this holds only while the presenter is used from a single thread.
     */
    private val audioRoomModel by lazy(LazyThreadSafetyMode.NONE) { AudioRoomModel() }

    /**
     * Keeps, in their original order, the members that AvRoomDataManager does not report as on a
     * mic. The result is a new list, and it is empty when every member is on a mic.
     */
    private fun getFilterOnMicList(imChatRoomMembers: List<ImChatRoomMember>): List<ImChatRoomMember> ?{
        val didNotOnMicMembers = mutableListOf<ImChatRoomMember>()
        imChatRoomMembers.forEach {
            if (!AvRoomDataManager.get().isOnMic(it.uid)) {
                didNotOnMicMembers.add(it)
            }
        }
        return didNotOnMicMembers
    }

    /**
     * Passes all report fields to the model unchanged, with extra defaulting to null. On success
     * the view shows a toast and finishes. On failure it only shows a toast with the code and
     * message, so the screen stays open. The dialog is dismissed in onFinish.
     */
    fun commitReport(
        type: String,
        reason: Int,
        reportUid: String,
        reportDesc: String,
        imgUrl: String,
        extra: String? = null
    ) {
        audioRoomModel.commitReport(
            type,
            reason,
            reportUid,
            reportDesc,
            imgUrl,
            extra,
            object : HttpRequestCallBack<Any>() {
                override fun onSuccess(message: String?, response: Any?) {
                    mvpView?.toast(R.string.report_success)
                    mvpView?.finish()
                }

                override fun onFailure(code: Int, msg: String?) {
                    mvpView?.toast("code : $code , msg : $msg")
                }

                override fun onFinish() {
                    super.onFinish()
                    mvpView?.dismissDialog()
                }
            })
    }

    fun getRoomBgList() {
        // Uses roomId 0 when there is no current room, so the request is still sent rather than
        // skipped.
        audioRoomModel.getRoomBgList(AvRoomDataManager.get().currentRoomInfo?.roomId
                ?: 0, object : HttpRequestCallBack<List<RoomBgInfo>>() {
            override fun onSuccess(message: String?, response: List<RoomBgInfo>?) {
                mvpView?.onGetRoomBgList(response)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast("code : $code , msg : $msg")
                // msg.toString() turns a null message into the text "null" instead of passing
                // null.
                mvpView?.onGetRoomBgListFail(code, msg.toString())
            }

            override fun onFinish() {
                super.onFinish()
                mvpView?.dismissDialog()
            }
        })
    }

    fun getTodayContributeList() {
        // Requests ranking type "1". A null or empty list and a failure both reach the view as
        // null, so the view cannot tell them apart.
        audioRoomModel.getContributionList("1", object : HttpRequestCallBack<RoomRankingInfo>() {

            override fun onSuccess(message: String?, info: RoomRankingInfo?) {
                val contributionList = info?.list
                if (contributionList.isNullOrEmpty()) {
                    mvpView?.onGetContributionListResult(null)
                    return
                }
                // Only the first entry is set to itemType 1. All other entries keep the itemType
                // they came with.
                contributionList.first().itemType = 1
                mvpView?.onGetContributionListResult(contributionList)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.onGetContributionListResult(null)
            }
        })
    }

    fun getWeekContributeList() {
        // Requests ranking type "2" and reshapes the list. The first three entries are folded into
        // one header item; the rest follow it unchanged.
        audioRoomModel.getContributionList("2", object : HttpRequestCallBack<RoomRankingInfo>() {

            override fun onSuccess(message: String?, info: RoomRankingInfo?) {
                val contributionList = info?.list
                if (contributionList.isNullOrEmpty()) {
                    mvpView?.onGetContributionListResult(null)
                    return
                }
                // take(3) returns the whole list when it has fewer than three entries. With 2
                // entries, the header's weekTopList holds both.
                val topList = contributionList.take(3)

                val weekTopItemInfo = RoomRankingItemInfo().apply {
                    itemType = 1
                    weekTopList = topList
                }

                // Example: with 5 entries the view receives 3 items, the header (holding entries
                // 0–2) followed by entries 3 and 4. With 3 or fewer entries it receives only the
                // header.
                if (contributionList.size <= 3) {
                    mvpView?.onGetContributionListResult(arrayListOf(weekTopItemInfo))
                } else {
                    val resultList = arrayListOf(weekTopItemInfo)
                    resultList.addAll(contributionList.filterIndexed { index, _ -> index >= 3 }.toList())
                    mvpView?.onGetContributionListResult(resultList)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.onGetContributionListResult(null)
            }
        })
    }

    fun modifyUserLikeState(
        chatRoomMessage: ChatRoomMessage,
        position: Int
    ) {
        // Returns silently when the message has no room-attention attachment or that attachment
        // has no roomAttention, so no request is sent.
        val roomAttentionAttachment = chatRoomMessage.attachment as? RoomAttentionAttachment
            ?: return
        val roomAttention =
            roomAttentionAttachment.roomAttention ?: return
        // Sends the current isAttention value. The flag is flipped only after the server accepts
        // the change, so a failed request leaves the message as it was.
        audioRoomModel.modifyUserLikeState(
            roomAttention.operateUid,
            roomAttention.isAttention,
            object : HttpRequestCallBack<Any>() {
                override fun onSuccess(message: String?, data: Any?) {
                    // This flips the flag on the attachment object the view already holds. The
                    // UserLikeStateEvent carries the new value, and the redraw uses the same
                    // message and position.
                    roomAttention.isAttention = !roomAttention.isAttention
                    sendEvent(UserLikeStateEvent.init(roomAttention.operateUid,
                            roomAttention.isAttention))
                    mvpView?.onRefreshMessageViewItemData(chatRoomMessage, position)
                }

                override fun onFailure(code: Int, msg: String?) {
                    mvpView?.toast("code : $code , msg : $msg")
                }
            })
    }

    fun queryNormalListFromIm() {
        // Fetches the room black list. A successful empty list is passed to the view as is; only a
        // failure becomes null.
        audioRoomModel.fetchRoomBlackList(object : HttpRequestCallBack<List<ImChatRoomMember>>() {
            override fun onSuccess(message: String?, response: List<ImChatRoomMember>?) {
                mvpView?.fetchRoomBlackListResult(response)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.fetchRoomBlackListResult(null)
            }

        })
    }


    fun queryOnlineMembers(start: Int) {
        // start is forwarded unchanged. A null or empty response becomes null. Otherwise members
        // on a mic are removed, so the view can receive an empty list when every online member is
        // on a mic.
        audioRoomModel.queryOnlineMembers(start,
            object : HttpRequestCallBack<List<ImChatRoomMember>>() {
                override fun onSuccess(message: String?, response: List<ImChatRoomMember>?) {
                    if (response

                            .isNullOrEmpty()
                    ) mvpView?.fetchRoomOnlineMembersList(null) else mvpView?.fetchRoomOnlineMembersList(
                        getFilterOnMicList(response))
                }

                override fun onFailure(code: Int, msg: String?) {
                    mvpView?.fetchRoomOnlineMembersList(null)
                }
            })
    }


    fun refreshRoomManagerMember() {
        // A successful empty list and a failure both reach the view as null.
        audioRoomModel.refreshRoomManagerMember(object :
            HttpRequestCallBack<List<ImChatRoomMember>>() {
            override fun onSuccess(message: String?, response: List<ImChatRoomMember>?) {
                if (response.isNullOrEmpty()) {
                    mvpView?.onGetRoomManagerListResult(null)
                } else {
                    mvpView?.onGetRoomManagerListResult(response)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.onGetRoomManagerListResult(null)
            }
        })
    }

    /**
     * 发送房间的关注状态
     */
    fun sendRoomAttentionStateMessage(roomInfo: RoomInfo) {
        // When the current user owns the room, it sends state true without a request, but only
        // while isSendRoomAttentionState is not set.
        if (isRoomOwnerByMyself()) {
            if (!AvRoomDataManager.get().isSendRoomAttentionState) {
                IMNetEaseManager.get().sendRoomOwnerAttentionStateMessage(true)
            }
        } else {
            // Otherwise it asks whether the current user likes the room owner's uid. A failure
            // still broadcasts an event built from the uid alone, so listeners hear back in both
            // cases.
            audioRoomModel.getUserLikeState(roomInfo.uid, object : HttpRequestCallBack<Boolean>() {
                override fun onFailure(code: Int, msg: String?) {
                    sendEvent(UserLikeStateEvent.init(roomInfo.uid))
                }

                override fun onSuccess(message: String?, response: Boolean?) {
                    // Only admins forward the fetched state (null counts as false). Other users
                    // send a message only when the response is exactly false, so for them a null
                    // response sends nothing. Either way, the event below reports null as false.
                    if (!AvRoomDataManager.get().isSendRoomAttentionState) {
                        if (AvRoomDataManager.get().isRoomAdmin) {
                            IMNetEaseManager.get().sendRoomOwnerAttentionStateMessage(response?: false)
                        } else {
                            if (response == false) {
                                IMNetEaseManager.get().sendRoomOwnerAttentionStateMessage(false)
                            }
                        }
                    }
                    sendEvent(UserLikeStateEvent.init(roomInfo.uid,
                            response ?: false))
                }
            })
        }
    }

    fun sendWelcomeImMessage(
        chatRoomMessage: ChatRoomMessage,
        onSuccess: () -> Unit
    ) {
        // Returns without calling onSuccess when there is no current room or the message carries
        // no chat room member.
        val curRoomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        val userInfo = chatRoomMessage.imChatRoomMember ?: return
        val text =
            AppContextHolder.getString(R.string.welcome_to_the_room_do_not_hesitate_to_grab_the_mic_and_follow_us, userInfo.nick)
        // The welcome text is formatted with the member's nick, and AitResult.init(userInfo)
        // attaches a mention of that member. The onSuccess lambda runs only when the send
        // succeeds.
        audioRoomModel.sendPublicMessage(curRoomInfo.roomId,
            text,
            AitResult.init(userInfo),
            callBack = object : HttpRequestCallBack<Any>() {
                override fun onSuccess(message: String?, data: Any?) {
                    onSuccess()
                }

                override fun onFailure(code: Int, msg: String?) {
                    callback.onFailure(code, msg)
                }

            })
    }

    /**
     * @param context activity
     */
    fun shareLiveToOtherApp(context: FragmentActivity, shareToApp: Boolean) {
        // The local val takes a non-null copy of the current room; sharing stops here when there
        // is none.
        val currRoomInfo = currRoomInfo ?: return
        if (shareToApp) {
            //只有分享到其它第三方应用时，才检查是否安装
            if (appNotInstalledCheck(context)) return
            // shareLive receives a callback that resolves a string resource id into a short toast
            // in the given activity.
            CoreManager.getCore<ISharedCore>(ISharedCore::class.java)
                .shareLive(context, currRoomInfo) { stringRes: Int ->
                    Toast.makeText(context,
                        AppContextHolder.getString(stringRes,  null),
                        Toast.LENGTH_SHORT).show()
                }
        } else {
            // When not sharing to another app, no install check is made. The share URL is built,
            // copied to the clipboard, and confirmed with a toast.
            CoreManager.getCore<ISharedCore>(ISharedCore::class.java)
                .buildShareLiveUrl(currRoomInfo)
                .copyToClipboard()
            mvpView?.toast(R.string.message_view_copy_success)
        }
    }

    /**
     * The message defaults to null and the position to -1, for calls that do not come from a chat
     * message. In that case only the success toast is shown.
     */
    fun updateRoomAnnouncement(inputContent: String, chatRoomMessage: ChatRoomMessage ?= null, position: Int = -1) {
        audioRoomModel.updateRoomAnnouncement(inputContent,
            object : HttpRequestCallBack<RoomInfo>() {
                override fun onSuccess(message: String?, data: RoomInfo?) {
                    mvpView?.toast(R.string.modify_user_info_success)
                    chatRoomMessage ?: return
                    val announcementAttachment = chatRoomMessage.attachment as? RoomAnnouncementAttachment
                        ?: return
                    val announcement = announcementAttachment.announcement ?: return
                    // The announcement in the attachment becomes the returned roomDesc, or a
                    // default string when the response or its roomDesc is null. The view is then
                    // told to redraw the item.
                    announcement.announcement = data?.roomDesc ?: AppContextHolder.getString(R.string.chat_and_have_fun_together,  null)
                    mvpView?.onRefreshMessageViewItemData(chatRoomMessage, position)
                }

                override fun onFailure(code: Int, msg: String?) {
                    mvpView?.toast("code: $code, msg: $msg")
                }

                override fun onFinish() {
                    mvpView?.dismissDialog()
                }
            })
    }

    fun updateRoomBg(picUrl: String) {
        // Returns early when there is no current room. Note that the value handed to the model is
        // the whole current RoomInfo.
        val currentRoomId = AvRoomDataManager.get().currentRoomInfo ?: return
        audioRoomModel.updateRoomBg(currentRoomId, picUrl, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, data: Any?) {
                // The success toast shows the server's message rather than a fixed string.
                mvpView?.toast(message)
                mvpView?.finish()
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast("code : $code , msg : $msg")
            }

            override fun onFinish() {
                super.onFinish()
                mvpView?.dismissDialog()
            }

        })
    }

    /**
     * @param curRoomInfo curRoomInfo
     * @param roomInfoEditUIModel roomInfoEditUIModel
     */
    fun updateRoomInfo(
        curRoomInfo: RoomInfo,
        roomInfoEditUIModel: RoomInfoEditUIModel,
    ) {
        audioRoomModel.updateRoomInfo(curRoomInfo,
            roomInfoEditUIModel,
            object : HttpRequestCallBack<RoomInfo>() {
                override fun onSuccess(message: String?, response: RoomInfo?) {
                    // A null response is sent to this callback's own onFailure with code -1. This
                    // yields the toast "code : -1 , error : response is null".
                    if (response == null) {
                        onFailure(-1, "response is null")
                    } else {
                        mvpView?.toast(R.string.black_operate_success)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    // Code 10910 is shown through onUpdateRoomInfoFailed with a localized tip;
                    // every other code becomes a toast.
                    if (code == 10910) {
                        mvpView?.onUpdateRoomInfoFailed(AppContextHolder.getString(R.string.admin_room_edit_failed_tips,  null))
                    } else {
                        mvpView?.toast("code : $code , error : $msg")
                    }
                }

                override fun onFinish() {
                    mvpView?.dismissDialog()
                }
            })
    }

    /**
     * @param roomPwd roomPwd
     */
    fun updateRoomPwd(roomPwd: String) {
        audioRoomModel.updateRoomPwd(roomPwd, object : HttpRequestCallBack<RoomInfo>() {
            override fun onSuccess(message: String?, roomInfo: RoomInfo?) {
                // A success with a null RoomInfo shows only the server message. The view gets
                // onUpdateRoomInfoSuccess only when a RoomInfo is returned.
                when (roomInfo) {
                    null -> {
                        mvpView?.toast(message)
                    }
                    else -> {
                        mvpView?.toast(R.string.modify_user_info_success)
                        mvpView?.onUpdateRoomInfoSuccess(roomInfo)
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast("code: $code, msg: $msg")
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }

        })
    }


    fun cleanAgoraErrorUsers() {
        audioRoomModel.cleanAgoraErrorUsers(object : HttpRequestCallBack<List<String>>() {
            override fun onSuccess(message: String?, response: List<String>?) {
                // Only whether the returned list is empty matters. The entries themselves are
                // never shown.
                if (response.isNullOrEmpty()) {
                    mvpView?.toast(R.string.no_abnormal_users)
                } else {
                    mvpView?.toast(R.string.abnormal_users_cleared)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast("code: $code, msg: $msg")
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }

        })
    }

    fun uploadRoomBg(picUrl: String) {
        audioRoomModel.uploadRoomBg(picUrl, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(message: String?, data: Any?) {
                mvpView?.onUploadRoomBgSuccess()
            }

            override fun onFailure(code: Int, msg: String?) {
                // Code 10049 goes to its own view callback, with msg.toString() giving "null" for
                // a missing message. Other codes become a toast.
                if (code == 10049) {
                    //余额不足
                    mvpView?.onUploadRoomBgUserInsufficientBalance(msg.toString())
                } else {
                    mvpView?.toast("code : $code , msg : $msg")
                }
            }

            override fun onFinish() {
                super.onFinish()
                mvpView?.dismissDialog()
            }

        })
    }

}
