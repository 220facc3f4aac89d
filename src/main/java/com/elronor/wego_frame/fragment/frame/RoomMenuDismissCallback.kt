/*
 * Acts on the result of a dialog once it closes, reading a shared confirm flag and selection ref
 * that the dialog's own listeners filled. Action 0 saves announcement text, action 1 dispatches
 * the operation menu choice, and any other action saves a new room password. The menu branch can
 * open further input dialogs, each wired to a new RoomMenuDismissCallback with action 0 or 2, so
 * this class drives the whole chain from menu to input to save. No work is done unless the flag
 * was set true before dismissal.
 */
package com.elronor.wego_frame.fragment.frame

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.R
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.share.bean.SharedType
import com.elronor.wego_framework.dialog.showWaitDialog
import app.dialog.InputDialogBinder
import com.elronor.wego_frame.activity.ActionDialogDismissListener
import com.elronor.wego_frame.activity.RoomDialogBinder as RoomPwdDialogBinder
import com.kongzue.dialogx.interfaces.OnBindView
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref

class RoomMenuDismissCallback(
    private val confirmed: Ref.BooleanRef,
    private val selection: Ref.ObjectRef<*>,
    private val fragment: AudioRoomDetailsFragment,
    val action: Int
) : DialogLifecycleCallback<CustomDialog>() {

    /**
     * Every branch calls super.onDismiss first and then checks the flag, so a cancelled dialog
     * skips all work.
     */
    override fun onDismiss(dialog: CustomDialog) {
        when (action) {

            /** 公告输入  */
            0 -> {
                super.onDismiss(dialog)
                //若为确认点击事件，将设置房间介绍
                if (confirmed.element) {
                    // The cast assumes the announcement input stored a String; any other type
                    // throws ClassCastException. This branch passes no message and position -1,
                    // whereas RoomMessageDismissCallback passes a message and its position.
                    val value = selection.element as String
                    //更新房间内容
                    fragment.updateRoomAnnouncement2(value, null, -1)
                }
            }

            /** 操作菜单  */
            1 -> {
                super.onDismiss(dialog)
                if (confirmed.element) {
                    // RoomMenuItemClickListener writes only ItemType values here. Any type without
                    // its own branch below falls to the empty else and does nothing.
                    val value = selection.element as ItemType
                    when (value) {
                        ItemType.Lock -> {
                            val roomPwd = AvRoomDataManager.get().currentRoomInfo?.roomPwd
                            // With no password, the user is asked to create one: an input dialog
                            // starts empty, and its callback uses action 2, which saves the
                            // password. With a password set, a password dialog from the activity
                            // package is shown instead, and ActionDialogDismissListener with code
                            // 2 handles its result.
                            if (roomPwd.isNullOrEmpty()) {
                                val flagValidInput = Ref.BooleanRef()
                                // The ref is typed Any and starts as an empty string; the action 2
                                // branch later casts it back to String.
                                val temporaryReference = Ref.ObjectRef<Any>().apply {
                                    element = ""
                                }
                                CustomDialog.show(
                                    InputDialogBinder(
                                        temporaryReference,
                                        flagValidInput,
                                        com.calvenor.android.R.layout.dialog_layout_pwd_settings,
                                        1
                                    )
                                ).setDialogLifecycleCallback(
                                    RoomMenuDismissCallback(
                                        flagValidInput,
                                        temporaryReference,
                                        fragment,
                                        2
                                    )
                                ).setMaskColor(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.black40
                                    )
                                ).setAlign(CustomDialog.ALIGN.CENTER)
                                    .setCancelable(true)
                            } else {
                                val flagDoAction = Ref.BooleanRef()
                                CustomDialog.show(
                                    RoomPwdDialogBinder(
                                        fragment,
                                        roomPwd,
                                        flagDoAction
                                    ) as OnBindView<CustomDialog>
                                ).setDialogLifecycleCallback(
                                    ActionDialogDismissListener(
                                        flagDoAction,
                                        fragment,
                                        2
                                    )
                                ).setMaskColor(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.black40
                                    )
                                ).setAlign(CustomDialog.ALIGN.CENTER)
                                    .setCancelable(true)
                            }
                        }
                        //公告
                        ItemType.Announce -> {
                            val model = AvRoomDataManager.get().currentRoomInfo
                            // The initial text is the room description, or the default greeting
                            // string when there is no room or no description. Its callback uses
                            // action 0, which saves the edited text as the announcement.
                            val announce = model?.roomDesc ?: fragment.requireActivity()
                                .getString(com.calvenor.android.R.string.chat_and_have_fun_together)
                            val flagValidInput = Ref.BooleanRef()
                            val temporaryReference = Ref.ObjectRef<Any>().apply {
                                element = announce
                            }
                            CustomDialog.show(
                                InputDialogBinder(
                                    temporaryReference,
                                    flagValidInput,
                                    com.calvenor.android.R.layout.dialog_layout_announce_input,
                                    0
                                )
                            ).setDialogLifecycleCallback(
                                RoomMenuDismissCallback(
                                    flagValidInput,
                                    temporaryReference,
                                    fragment,
                                    0
                                )
                            ).setMaskColor(
                                ContextCompat.getColor(fragment.requireActivity(), R.color.black40)
                            ).setAlign(CustomDialog.ALIGN.CENTER)
                                .setCancelable(true)

                        }
                        //反馈
                        ItemType.FeedBack -> {
                            // Feedback and theme both open a routed screen with the same enter and
                            // exit transitions, using the fragment's activity as the navigation
                            // context.
                            ARouter.getInstance()
                                .build("/settings/activity/feedback")
                                .withTransition(
                                    com.calvenor.android.R.anim.dialog_custom_show_enter,
                                    com.calvenor.android.R.anim.dialog_custom_show_exit
                                )
                                .navigation(fragment.requireActivity())
                        }
                        //主题
                        ItemType.Theme -> {
                            ARouter.getInstance()
                                .build("/frame/activity/room/theme")
                                .withTransition(
                                    com.calvenor.android.R.anim.dialog_custom_show_enter,
                                    com.calvenor.android.R.anim.dialog_custom_show_exit
                                )
                                .navigation(fragment.requireActivity())
                        }
                        //关闭房间
                        ItemType.CloseRoom -> {
                            // A super admin always gets the close dialog. Otherwise the room
                            // owner's experience level decides: level 24 shows the close dialog,
                            // while 25 or higher shows a toast instead. If no owner member is
                            // found, nothing happens.
                            if (fragment.mvpPresenter.isSuperAdmin) {
                                fragment.showCloseRoomDialog()
                            } else {
                                val owner = fragment.mvpPresenter.getRoomOwnerMember()
                                owner?.run {
                                    if (requireExpLevel() < 25) {
                                        fragment.showCloseRoomDialog()
                                    } else {
                                        val message = fragment
                                            .getString(R.string.above_level_25_cannot_be_closed_temporaily)
                                        fragment.toast(message)
                                    }
                                }
                            }
                        }
                        //Share
                        ItemType.Share -> {
                            // The fragment's share dialog is reused; its delegate is reset and its
                            // type set to room sharing before each show.
                            fragment._shareDialog.also {
                                it._delegate = fragment
                                it.bindShareType(SharedType.ShareRoom)
                            }.show()
                        }
                        else -> {}
                    }
                }
            }

            /** 设置密码  */
            else -> {
                super.onDismiss(dialog)
                if (confirmed.element) {
                    val pwd = selection.element as String
                    // The wait dialog is shown before the password update request is sent.
                    fragment.showWaitDialog()
                    fragment.mvpPresenter.updateRoomPwd(pwd)
                    // The lock icon on the room cover is shown right after the request is sent,
                    // before any result returns. binding!! throws if the fragment's view binding
                    // is null.
                    fragment.binding!!.roomCoverView._binding.lockImageView.visibility =
                        View.VISIBLE
                }
            }
        }
    }

}
