/*
 * Routes a tap on a user-profile menu row to its follow-up action, chosen by the row's
 * BottomItem.itemType. Resetting the nickname or avatar, forcing offline and blocking each open a
 * centered confirmation CustomDialog. The three ban types open a bottom sheet instead. Related
 * information and cancel-block call the presenter directly, and report navigates to the report
 * screen. Every branch, including types that match nothing, ends by dismissing the menu dialog.
 */
package com.elronor.wego_user.activity.info

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.item.BottomItem
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.report.ReportType
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_frame.fragment.frame.DialogContentBinder
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_component.R as ComponentR

/**
 * items must line up with the adapter's positions. Each tapped element is cast to BottomItem, so
 * an element of another type throws ClassCastException, and a position outside items throws as
 * well.
 */
class UserInfoMenuClickListener(val items: List<*>, val dialog: CustomDialog, val activity: UserInfoActivity, val userInfo: UserInfo) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when ((items[position] as BottomItem).itemType) {
            // NoticeDialogBinder is given the activity, userInfo and a per-action integer: 3 here,
            // 2 for avatar and 1 for force offline. setCancelable(false) keeps back presses and
            // mask taps from closing the confirmation.
            ItemType.ResetNickname -> CustomDialog.show(
                NoticeDialogBinder(
                    StringUtils.getString(ComponentR.string.tip_tips),
                    StringUtils.getString(ComponentR.string.cancel),
                    StringUtils.getString(ComponentR.string.confirm),
                    activity.getString(R.string.admin_user_reset_name_tips),
                    ComponentR.layout.dialog_layout_custom_notice,
                    activity, userInfo, 3
                ) as OnBindView<CustomDialog>
            ).setMaskColor(ColorUtils.getColor(ComponentR.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
            ItemType.ResetAvatar -> CustomDialog.show(
                NoticeDialogBinder(
                    StringUtils.getString(ComponentR.string.tip_tips),
                    StringUtils.getString(ComponentR.string.cancel),
                    StringUtils.getString(ComponentR.string.confirm),
                    activity.getString(R.string.admin_user_reset_avatar_tips),
                    ComponentR.layout.dialog_layout_custom_notice,
                    activity, userInfo, 2
                ) as OnBindView<CustomDialog>
            ).setMaskColor(ColorUtils.getColor(ComponentR.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
            ItemType.ForceOffline -> CustomDialog.show(
                NoticeDialogBinder(
                    StringUtils.getString(ComponentR.string.tip_tips),
                    StringUtils.getString(ComponentR.string.cancel),
                    StringUtils.getString(ComponentR.string.confirm),
                    activity.getString(R.string.admin_force_offline_confirm_tips),
                    ComponentR.layout.dialog_layout_custom_notice,
                    activity, userInfo, 1
                ) as OnBindView<CustomDialog>
            ).setMaskColor(ColorUtils.getColor(ComponentR.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
            //拉黑用户
            ItemType.RelatedInformation -> {
                // Only asks the presenter for the user's ban status. No dialog is opened in this
                // branch, and the menu still closes at the end.
                activity.mvpPresenter.externalCheckBandStatusV2(userInfo.uid)
            }
            // All three ban entries use the same bottom-list layout, the black40 mask,
            // setAllowInterceptTouch(false) and cancelable sheets. Only the binder differs: the
            // reason list here, its Alt variant for the microphone and
            // BlockMessageTypeDialogBinder for messages.
            ItemType.UserBan -> BottomDialog.show(BlockReasonListDialogBinder(ComponentR.layout.dialog_layout_bottom_list, activity, userInfo) as OnBindView<BottomDialog>)
                .setMaskColor(ColorUtils.getColor(ComponentR.color.black40))
                .setAllowInterceptTouch(false).setCancelable(true)
            ItemType.UserBanMicrophone -> BottomDialog.show(BlockReasonListDialogBinderAlt(ComponentR.layout.dialog_layout_bottom_list, activity, userInfo) as OnBindView<BottomDialog>)
                .setMaskColor(ColorUtils.getColor(ComponentR.color.black40))
                .setAllowInterceptTouch(false).setCancelable(true)
            ItemType.UserBanMessage -> {
                BottomDialog.show(BlockMessageTypeDialogBinder(ComponentR.layout.dialog_layout_bottom_list, activity, userInfo) as OnBindView<BottomDialog>)
                    .setMaskColor(ColorUtils.getColor(ComponentR.color.black40))
                    .setAllowInterceptTouch(false).setCancelable(true)
            }

            //普通用户
            ItemType.Block ->
                CustomDialog.show(
                    DialogContentBinder(
                        StringUtils.getString(ComponentR.string.tip_tips),
                        StringUtils.getString(ComponentR.string.cancel),
                        activity.getString(R.string.block),
                        activity.getString(R.string.block_user_tip),
                        ComponentR.layout.dialog_layout_custom_notice,
                        activity, 7
                    ) as OnBindView<CustomDialog>
                ).setMaskColor(ColorUtils.getColor(ComponentR.color.black60))
                    .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
            // Unblocking passes activity.userId, not userInfo.uid. The presenter must be a
            // UserPresenter for this cast to succeed, and the wait dialog is shown before the
            // request goes out.
            ItemType.CancelBlock -> {
                activity.showWaitDialog()
                (activity.mvpPresenter as UserPresenter).userBlackChange(false, activity.userId)
            }
            // The report screen gets the user report type and activity.userId as the target; the
            // route string must match the destination's registered path.
            ItemType.Report -> ARouter.getInstance().build("/frame/activity/room/report")
                .withString("reportType", ReportType.ReportUser.value).withString("reportTargetUid", activity.userId)
                .navigation()
            else -> {}
        }
        // This runs after each branch, so the menu closes while the newly shown dialog, request or
        // report screen stays up.
        dialog.dismiss()
    }
}
