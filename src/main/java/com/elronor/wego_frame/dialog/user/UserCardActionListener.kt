/*
 * Handles taps on the room user card, where action picks one of several operations. These are: the
 * operator menu, follow or unfollow, an @mention in the public input, a private chat, a gift, a
 * mic open/close toggle, a kick confirmation, jumping to the user's room, or a deferred dismiss.
 * Most branches need both dialog.userInfo and dialog._delegate and cast the delegate to a room
 * detail fragment, so a delegate of another type throws ClassCastException. Every branch except 1
 * and 5 ends with dismiss(), even when userInfo or the delegate is null. Action 1 leaves the card
 * open, and action 5 dismisses only once an empty child transaction has been committed.
 */
package com.elronor.wego_frame.dialog.user

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.lanvovo.core.event.CoreManager
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.showKeyBoard
import com.elronor.wego_component.gift.dialog.LaunchModel
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.frame.bean.MicroMemberInfo
import com.elronor.wego_core.frame.bean.OperatorPreloadModel
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.http.manager.RxNet
import com.elronor.wego_core.kit.addTo
import com.elronor.wego_core.kit.observeOnMainThread
import com.elronor.wego_core.kit.unwrap
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.netease.bean.ChatSource
import com.elronor.wego_core.slience.SilenceKit
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment
import com.elronor.wego_frame.dialog.bottomlist.UserOperatorBottomDialog
import com.elronor.wego_frame.fragment.frame.CustomNoticeBindView
import com.elronor.wego_framework.params.ParamsProvider
import com.blankj.utilcode.util.StringUtils

/**
 * Actions 0 to 7 each have their own branch; any other value, including negatives, falls into the
 * quick-join branch.
 */
class UserCardActionListener(dialog: RoomUserInfoDialog, action: Int) :
    View.OnClickListener {

    val dialog: RoomUserInfoDialog
    val action: Int

    init {
        this.dialog = dialog
        this.action = action
    }

    override fun onClick(view: View) {
        when (action) {
            //打开用户操作菜单
            0 -> {
                // The preload model is built from the user together with the presenter's
                // same-country and admin checks, so the operator menu knows this context before it
                // is shown.
                dialog.userInfo?.let { pkg ->
                    dialog._delegate?.let {
                        val fragment = it as BaseRoomDetailFragment<*, *>
                        fragment._bottomListDialog.let { it1 ->
                            it1._operatorLoadModel =
                                OperatorPreloadModel.init(
                                    pkg, fragment.mvpPresenter.isSameCountry(pkg),
                                    fragment.mvpPresenter.isUserAdmin
                                )
                            // This calls the property delegate's setValue by hand, with the bottom
                            // dialog as receiver and the fragment as the value to store.
                            it1.fragmentDelegate.setValue(it1, UserOperatorBottomDialog.delegates[0], fragment)
                            it1.show()
                        }
                    }
                }
                dialog.dismiss()
            }

            //关注-取消关注
            1 -> {
                dialog.userInfo?.let {
                    dialog._binding.apply rb@{
                        // The attention view's selected state stands for the current follow state:
                        // selected sends type "2", unselected sends type "1".
                        val isLike = this@rb.attentionTextView.isSelected
                        // Only a successful response flips the selected state. The error handler
                        // is empty, so the view is unchanged on failure, and the subscription is
                        // added to the dialog's composite disposable.
                        RxNet.get().serverApi.modifyUserLikeState(
                            params = ParamsProvider.getDefaultParam().apply {
                                set("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
                                set("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                                set("likedUid", dialog.userId.toString())
                                set("type", if (isLike) "2" else "1")
                            }
                        ).unwrap().observeOnMainThread(
                            { dialog._binding.attentionTextView.isSelected = !isLike },
                            { }
                        ).addTo(dialog._compositeDisposable)
                    }
                }
            }

            //公频@
            2 -> {
                dialog.userInfo?.let { userPkg ->
                    dialog._delegate?.let {
                        val fragment = it as BaseRoomDetailFragment<*, *>
                        // The input is opened and the mention inserted only when the user is not
                        // silenced and the input view is currently GONE. If the input is already
                        // visible, or aitHelper is null, no mention is added, but the card still
                        // closes.
                        if (!SilenceKit.userInRoomSilenceState()
                            && fragment.getInputMsgView()?.visibility == View.GONE
                        ) {
                            fragment.getInputMsgView()?.setVisible()
                            fragment.getInputMsgView()?.setInputText("")
                            fragment.getInputMsgView()?.binding?.inputEditText?.showKeyBoard(300)
                            fragment.aitHelper?.mentionUser(
                                userPkg.uid.toString(),
                                userPkg.nick,
                            )
                        }
                    }
                }

                dialog.dismiss()
            }

            //发消息
            3 -> {
                dialog.userInfo?.let {
                    // return@let leaves only this lambda, so dismiss() below still runs. The chat
                    // route opens only when a delegate exists, even though the delegate itself is
                    // not used.
                    dialog._delegate ?: return@let

                    // The private session is keyed by the user's uid as a string, carries the
                    // nick, and is tagged with ChatSource.ROOM as its source.
                    ARouter.getInstance()
                        .build("/netease/activity/privacy/session")
                        .withString("sessionId", it.uid.toString())
                        .withString("userNick", it.nick)
                        .withInt("chatSource", ChatSource.ROOM.source)
                        .navigation()
                }

                dialog.dismiss()
            }

            //送他礼物
            4 -> {
                dialog.userInfo?.let { userPkg ->
                    dialog._delegate?.let { delegate ->
                        val fragment = delegate as BaseRoomDetailFragment<*, *>

                        // This lambda parameter shadows the outer dialog. Inside it, _delegate and
                        // show() act on the gift dialog, while the dismiss() after the block
                        // closes the user card.
                        fragment._frameGiftDialog.let { dialog ->
                            dialog.bindMicroMemberInfo(
                                MicroMemberInfo.init(userPkg),
                                LaunchModel.SingleModel
                            )
                            dialog._delegate = fragment
                            dialog.show()
                        }
                    }
                }

                dialog.dismiss()
            }

            //在子 Fragment 事务提交后执行
            5 -> {
                dialog._delegate?.let {
                    // An empty transaction is committed only so runOnCommit can dismiss the card
                    // after the commit has run. With a null delegate the card is not dismissed at
                    // all.
                    val childFragmentManager = (it as AudioRoomDetailsFragment).childFragmentManager
                    childFragmentManager.beginTransaction()
                        .runOnCommit { dialog.dismiss() }
                        .commit()
                }
            }
            //对麦坐封麦
            6 -> {
                dialog.userInfo?.let { userPkg ->
                    dialog._delegate?.let {
                        val fragment = it as BaseRoomDetailFragment<*, *>
                        // A user who holds no mic seat gets null here, and nothing is toggled.
                        // Otherwise the seat position and its current mute flag are passed to the
                        // presenter.
                        val queueMemberInfo =
                            AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(
                                userPkg.uid.toString()
                            )

                        queueMemberInfo?.let { queueMemberInfo ->
                            val memberInfo = queueMemberInfo.micInfo
                            fragment.mvpPresenter.operateMicroOpenOrClose(
                                memberInfo.position,
                                memberInfo.isMicMute
                            )
                        }
                    }
                }

                dialog.dismiss()
            }
            //踢出房间
            7 -> {
                dialog.userInfo?.let { userPkg ->
                    dialog._delegate?.let {
                        // The kick itself is left to the confirmation dialog's bound view, which
                        // receives the fragment and the user. The card closes right away while the
                        // non-cancelable confirmation stays on screen.
                        val fragment = it as BaseRoomDetailFragment<*, *>
                        //showKickDialog
                        CustomDialog.show(
                            CustomNoticeBindView(
                                StringUtils.getString(com.elronor.wego_component.R.string.tip_tips),
                                StringUtils.getString(com.elronor.wego_component.R.string.cancel),
                                StringUtils.getString(com.elronor.wego_component.R.string.confirm),
                                StringUtils.getString(R.string.admin_user_kick_out_tips),
                                com.elronor.wego_component.R.layout.dialog_layout_custom_notice,
                                fragment,
                                userPkg,
                                1
                            ) as OnBindView<CustomDialog>
                        )
                            .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                            .setAlign(CustomDialog.ALIGN.CENTER)
                            .setCancelable(false)
                    }
                }


                dialog.dismiss()
            }

            //快速加入房间
            else -> {
                dialog.userInfo?.let { userPkg ->
                    dialog._delegate?.let {
                        val fragment = it as BaseRoomDetailFragment<*, *>
                        // A user with no inRoom value does nothing beyond the dismiss. If the room
                        // is the voice room already joined, a toast is shown; otherwise the frame
                        // service launches that room.
                        userPkg.inRoom?.let { roomPkg ->
                            if (AvRoomDataManager.get()
                                    .isSameRoom(roomPkg.uid, RoomType.VOICE)
                            ) {
                                fragment.toast(R.string.in_the_room)
                            } else {
                                fragment._roomFrameServiceProvider.launch(roomPkg.uid, RoomType.VOICE)
                            }
                        }
                    }
                }

                dialog.dismiss()
            }

        }
    }
}
