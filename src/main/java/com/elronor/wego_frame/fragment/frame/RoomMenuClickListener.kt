/*
 * Handles taps on the audio room's top bar buttons. Action 0 opens the fragment's exit dialog,
 * action 1 pops up the operation menu anchored under the tapped view, and any other value opens
 * the contribution ranking dialog. The menu path wires RoomDialogBinder and
 * RoomMenuDismissCallback to the same flag and selection refs, so the choice made in the menu is
 * acted on only after the menu closes.
 */
package com.elronor.wego_frame.fragment.frame

import android.view.Gravity
import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_frame.dialog.contribution.ContributionListDialog
import com.calvenor.android.R
import kotlin.jvm.internal.Ref

class RoomMenuClickListener(
    private val fragment: AudioRoomDetailsFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            /** 关闭  */
            0 -> onMenuCloseListener()

            /** 操作  */
            1 -> onMenuManageListener(view)

            /** 贡献榜  */
            else -> onMenuRankingListener()
        }
    }

    /** 关闭  */
    private fun onMenuCloseListener() {
        // The exit dialog instance is reused from the fragment, and its delegate is reassigned on
        // every tap.
        val exitDialog = fragment._roomFrameExitDialog
        exitDialog._delegate = fragment
        exitDialog.show()
    }

    /** 操作  */
    private fun onMenuManageListener(view: View) {
        // Owner is checked before admin, so an owner who is also an admin gets 2.
        val value = when {
            //房主
            AvRoomDataManager.get().isRoomOwner -> 2
            //管理员
            AvRoomDataManager.get().isRoomAdmin -> 1
            else -> 0
        }
        // The flag starts false and the selection starts as FeedBack. If the menu is cancelled
        // without an item tap, the flag stays false and the dismiss callback does nothing.
        val flagEnableEditor = Ref.BooleanRef()
        val selection = Ref.ObjectRef<ItemType>().apply {
            element = ItemType.FeedBack
        }
        CustomDialog.show(RoomDialogBinder(value, fragment, flagEnableEditor, selection))
            .setCancelable(true)
            .setDialogLifecycleCallback(
                RoomMenuDismissCallback(flagEnableEditor, selection, fragment, 1)
            )
            .setEnterAnimResId(R.anim.anim_custom_pop_enter)
            .setExitAnimResId(R.anim.anim_custom_pop_exit)
            .setBaseViewMarginTop(Dimens.dp2px(10f))
            .also {
                // When this context is right-to-left, the popup aligns to the view's END edge with
                // a -26dp left margin. Otherwise it aligns to START with a -26dp right margin.
                if ((fragment.requireContext().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)) {
                    it.setAlignBaseViewGravity(view, Gravity.END or Gravity.BOTTOM)
                    it.setBaseViewMarginLeft(-Dimens.dp2px(26f))
                } else {
                    it.setAlignBaseViewGravity(view, Gravity.START or Gravity.BOTTOM)
                    it.setBaseViewMarginRight(-Dimens.dp2px(26f))
                }
            }.show()
    }

    /** 贡献榜  */
    private fun onMenuRankingListener() {
        // A new ranking dialog is created on each tap and shown in the child fragment manager
        // under a fixed tag.
        val dialog = ContributionListDialog()
        dialog.delegate = fragment
        dialog.show(
            fragment.childFragmentManager,
            "ContributionListDialog"
        )
    }

}
