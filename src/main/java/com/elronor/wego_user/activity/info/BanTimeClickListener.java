/*
 * Turns a tap on a ban-duration row into a confirmation prompt. onItemClick closes the bottom list
 * and reads the label and numeric duration stored at the tapped position in the two shared
 * ban-time lists. It then builds a message from the label and shows a centered CustomDialog bound
 * by ConfirmNoticeDialogBinder. mode 0 uses the account-ban message and forwards mode 0. Every
 * other mode uses the microphone message and forwards mode 1, and index is handed on untouched as
 * the confirm dialog's targetType.
 */
package com.elronor.wego_user.activity.info;

import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.blankj.utilcode.util.StringUtils;
import com.elronor.wego_component.dialogX.block.UserBlockItemDialogXKt;
import com.elronor.wego_core.R;
import com.elronor.wego_core.ext.StringKt;
import com.elronor.wego_core.user.bean.UserInfo;

public final class BanTimeClickListener implements OnItemClickListener {
    /**
     * The bottom list holding the duration rows; each branch dismisses it before the confirm
     * dialog is shown.
     */
    public final BottomDialog dialog;

    public final UserInfoActivity activity;

    public final UserInfo userInfo;

    /**
     * Passed through unchanged as ConfirmNoticeDialogBinder's targetType. BanTimeDialogBinder
     * fills it with the block reason type it received from BlockReasonClickListener.
     */
    public final int index;

    /**
     * 0 selects the account-ban branch. Any other value, not only 1, takes the microphone branch.
     */
    public final int mode;


    public BanTimeClickListener(BottomDialog dialog, UserInfoActivity activity, UserInfo userInfo, int index, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
        this.userInfo = userInfo;
        this.index = index;
    }
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        switch (mode){
            case 0 -> {
                this.dialog.dismiss();
                // position indexes both getBanTimeItemIds and getBanTimeItemValues, so the two must match
                // in length and order. Otherwise the text shows one duration while another value
                // is sent.
                String label = (String) UserBlockItemDialogXKt.getBanTimeItemIds().get(position);
                int durationValue = UserBlockItemDialogXKt.getBanTimeItemValues()[position].intValue();
                // The label is not shown whole: only what extractDigits returns from it fills the
                // format argument of the account-ban tip.
                String message = activity.getString(R.string.admin_ban_account_confirm_tips, StringKt.extractDigits(label));
                //禁用
                String noticeTitle = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                String confirmTitle = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                String cancelTitle = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                // The dialog is not cancelable, so only its own buttons close it. durationValue is passed as
                // durationValue and mode 0 selects the account-ban confirm.
                CustomDialog.show(new ConfirmNoticeDialogBinder(noticeTitle, cancelTitle, confirmTitle, message, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, activity, userInfo, index, durationValue,0)).setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);

            }
            default ->{
                this.dialog.dismiss();
                String label = (String) UserBlockItemDialogXKt.getBanTimeItemIds().get(position);
                // Same position lookup as mode 0, so the rule on the two ban-time lists holds here
                // too.
                int durationValue = UserBlockItemDialogXKt.getBanTimeItemValues()[position].intValue();
                // Only the message resource differs from mode 0. The mode forwarded below is fixed
                // at 1, so a listener built with mode 2 still confirms a microphone ban.
                String message = activity.getString(R.string.admin_ban_microphone_confirm_tips, StringKt.extractDigits(label));

                //禁麦
                CustomDialog.show(new ConfirmNoticeDialogBinder(StringUtils.getString(com.elronor.wego_component.R.string.tip_tips), StringUtils.getString(com.elronor.wego_component.R.string.cancel), StringUtils.getString(com.elronor.wego_component.R.string.confirm), message, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, activity, userInfo, index, durationValue,1)).setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);

            }
        }
    }
}
