package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_component.dialogX.block.UserBlockItemDialogXKt;
import com.elronor.wego_core.R;
import com.elronor.wego_core.ext.StringKt;
import com.elronor.wego_core.frame.bean.OperatorPreloadModel;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Handles a pick from the ban-duration list. Mode 0 asks to confirm an account ban, and any other
 * mode asks to confirm a microphone ban.
 */
public final class BanTimeItemClickListener implements OnItemClickListener {
    public final int mode;
    public final BottomDialog dialog;
    public final BaseRoomDetailFragment fragment;
    public final OperatorPreloadModel model;
    public final int position;

    public BanTimeItemClickListener(BottomDialog bottomDialog, BaseRoomDetailFragment baseRoomDetailFragment, OperatorPreloadModel operatorPreloadModel, int i, int i2) {
        this.mode = i2;
        this.dialog = bottomDialog;
        this.fragment = baseRoomDetailFragment;
        this.model = operatorPreloadModel;
        this.position = i;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.mode) {
            case 0:
                // The list sheet closes before the confirm dialog opens, so only one is on screen.
                this.dialog.dismiss();
                // The clicked index reads both the id list and the value array. Both must have an
                // entry at i, or this throws.
                String str = (String) UserBlockItemDialogXKt.getBanTimeItemIds().get(i);
                int intValue = UserBlockItemDialogXKt.getBanTimeItemValues()[i].intValue();
                // Only the digits of the chosen id go into the confirm text.
                String content = StringUtils.getString(R.string.admin_ban_account_confirm_tips, StringKt.extractDigits(str));
                String tips = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                String confirm = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                String cancel = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                // The chosen value, the stored position and mode 0 travel to the confirm binder.
                // The dialog is not cancelable.
                CustomDialog.show(new RoomNoticeDialogBinder(tips, cancel, confirm, content, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, this.fragment, this.model, this.position, intValue, 0))
                        .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                return;
            default:
                this.dialog.dismiss();
                String str2 = (String) UserBlockItemDialogXKt.getBanTimeItemIds().get(i);
                int intValue2 = UserBlockItemDialogXKt.getBanTimeItemValues()[i].intValue();
                String content2 = StringUtils.getString(R.string.admin_ban_microphone_confirm_tips, StringKt.extractDigits(str2));
                String tips2 = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                String confirm2 = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                String cancel2 = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                // Same flow as mode 0, with the microphone text and mode 1 passed on.
                CustomDialog.show(new RoomNoticeDialogBinder(tips2, cancel2, confirm2, content2, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, this.fragment, this.model, this.position, intValue2, 1))
                        .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                return;
        }
    }
}
