/*
 * Binds one of two DialogX layouts, chosen by the public constructor that built the binder: the
 * room operation menu (mode 0) or a lucky bag receive detail (mode 1). In menu mode each of the
 * five items gets a RoomMenuItemClickListener. That listener writes into the caller's shared
 * BooleanRef and ObjectRef and closes the dialog, so the caller's dismiss callback reads the
 * choice afterwards. In detail mode, count is the amount received and drives both the gold text
 * and the success or fail tip.
 */
package com.elronor.wego_frame.fragment.frame

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.binding2.LuckyBagReceiveDetailDialogBinding
import app.binding2.OperateMenuDialogBinding
import coil.load
import app.dialog.ActionClickListener
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.invisible
import com.elronor.wego_component.ext.setDrawableLeft
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.redpacket.RedPackageInfo
import com.elronor.wego_frame.activity.DismissDialogListener
import com.calvenor.android.R
import kotlin.jvm.internal.Ref

/**
 * 自定义弹窗
 * -------------------------------------------
 * @constructor 操作菜单弹窗
 * -------------------------------------------
 * @constructor 红包收到详情弹窗
 */
@Suppress("unused")
class RoomDialogBinder private constructor(
    private val mode: Int,
    private val count: Int,
    private val context: Fragment,
    private val data: Any,
    private val extra: Any,
    @LayoutRes layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {

    /** 操作菜单弹窗  */
    constructor(
        count: Int,
        context: AudioRoomDetailsFragment,
        data: Ref.BooleanRef,
        extra: Ref.ObjectRef<ItemType>
    ) : this(
        0,
        count,
        context,
        data,
        extra,
        R.layout.dialog_layout_operate_menu
    )

    /** 红包收到详情弹窗  */
    constructor(
        count: Int,
        data: RedPackageInfo,
        context: Fragment,
        extra: RedPackageInfo
    ) : this(
        1,
        count,
        context,
        data,
        extra,
        R.layout.dialog_lucky_bag_receive_detail
    )

    /**
     * mode is fixed by the constructor that was used, and any value other than 0 falls to the
     * detail branch.
     */
    override fun onBind(dialog: CustomDialog, v: View) {
        when (mode) {
            0 -> {
                val menuBinding = OperateMenuDialogBinding.bind(v)
                // For the menu, count is the caller's role value (owner 2, admin 1, others 0),
                // passed to the binding as the selected position.
                val selected = count
                // Both casts match the types the menu constructor takes; the ObjectRef's generic
                // type is erased, so the unchecked warning is suppressed.
                val flagDownMic = data as Ref.BooleanRef
                @Suppress("UNCHECKED_CAST")
                val selection = extra as Ref.ObjectRef<ItemType>
                val fragment = context
                menuBinding.setSelectedPosition(selected)
                // An empty or missing password means the room is open, so the second item offers
                // "lock" with the unlocked icon. A set password makes it offer "unlock" with the
                // locked icon.
                val pwd = AvRoomDataManager.get().currentRoomInfo?.roomPwd
                val flagUnlock = pwd.isNullOrEmpty()
                // The lock listener below attaches to this same view. All five listeners share
                // flagDownMic and selection, and their indexes 0 to 4 set CloseRoom, Lock,
                // Announce, FeedBack and Share.
                val ignite = menuBinding.secondItemTextView.also {
                    if (flagUnlock) {
                        it.text = fragment.getString(com.elronor.wego_core.R.string.lock)
                        it.setDrawableLeft(R.drawable.ic_audio_room_operate_unlock)
                    } else {
                        it.text = fragment.getString(com.elronor.wego_core.R.string.unlock)
                        it.setDrawableLeft(R.drawable.ic_audio_room_operate_lock)
                    }
                }
                //关闭房间
                menuBinding.firstItemTextView.setOnClickListener(
                    RoomMenuItemClickListener(flagDownMic, selection, dialog, 0)
                )
                //上锁
                ignite.setOnClickListener(
                    RoomMenuItemClickListener(flagDownMic, selection, dialog, 1)
                )
                //房间内容
                menuBinding.titleMarqueeTextView.setOnClickListener(
                    RoomMenuItemClickListener(flagDownMic, selection, dialog, 2)
                )
                //反馈
                menuBinding.cancelTextView.setOnClickListener(
                    RoomMenuItemClickListener(flagDownMic, selection, dialog, 3)
                )
                //分享
                menuBinding.shareTextView.setOnClickListener(
                    RoomMenuItemClickListener(flagDownMic, selection, dialog, 4)
                )
            }

            /** 红包收到详情弹窗  */
            else -> {
                // receiver supplies the avatar and nickname shown, while selfReceive is only
                // handed on to the details link listener.
                val context = context
                val receiver = data as RedPackageInfo
                val selfReceive = extra as RedPackageInfo
                val detailBinding = LuckyBagReceiveDetailDialogBinding.bind(v)
                detailBinding.goldText.text = "$count"
                detailBinding.avatarImage.load(receiver.avatar)
                val nick = context.getString(com.elronor.wego_core.R.string.send_lucky_bag, receiver.nick)
                detailBinding.nickText.text = nick
                // A count above zero counts as a successful grab and picks the success tip. Zero
                // or a negative count picks the fail tip, so count 0 shows the fail text.
                val flagSuccess = count > 0
                detailBinding.goldText.invisible(flagSuccess)
                val tips = if (count > 0) {
                    context.getString(com.elronor.wego_core.R.string.grab_lucky_bag_tips_success)
                } else {
                    context.getString(com.elronor.wego_core.R.string.grab_lucky_bag_tips_fail)
                }
                detailBinding.tipsText.text = tips
                // The details link is nullable in the binding; when it is null, no listener is
                // set.
                detailBinding.receiveDetailsText?.let {
                    it.setOnClickListener(
                        ActionClickListener(it, receiver, dialog, selfReceive)
                    )
                }
                // The close icon dismisses the dialog through DismissDialogListener, passing code
                // 19.
                detailBinding.closeImage.setOnClickListener(
                    DismissDialogListener(dialog, 19)
                )
            }
        }
    }

}
