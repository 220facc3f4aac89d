/*
 * Handles a pick in the ban-duration bottom list. It closes the list, reads the id and value
 * stored at the picked index, and opens a centred, non-cancelable confirmation dialog whose
 * message contains the digits of that id. Mode 0 uses the account-ban text and passes 0 to
 * RoomNoticeDialogBinder. Any other mode uses the microphone-ban text and passes 1. The fragment,
 * model and position given to the constructor pass through unchanged to the binder.
 */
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

public final class BanTimeItemClickListener implements OnItemClickListener {
    /**
     * 0 selects the account-ban message and binder mode 0; every other value selects the
     * microphone-ban message and binder mode 1.
     */
    public final int mode;
    public final BottomDialog dialog;
    public final BaseRoomDetailFragment fragment;
    public final OperatorPreloadModel model;
    /**
     * Taken from the constructor and forwarded to the binder; it is separate from the itemPosition
     * that the click delivers.
     */
    public final int position;

    public BanTimeItemClickListener(BottomDialog dialog, BaseRoomDetailFragment fragment, OperatorPreloadModel model, int position, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.fragment = fragment;
        this.model = model;
        this.position = position;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
        switch (this.mode) {
            case 0:
                // The list is closed before the confirmation dialog opens, so the two are never
                // shown together.
                this.dialog.dismiss();
                // The clicked index reads both the id list and the value array. Both must have an
                // entry at itemPosition, or this throws.
                String itemId = (String) UserBlockItemDialogXKt.getBanTimeItemIds().get(itemPosition);
                // The entry is unboxed with intValue, so a null entry in the value array throws a
                // NullPointerException.
                int itemValue = UserBlockItemDialogXKt.getBanTimeItemValues()[itemPosition].intValue();
                // Only the digits pulled from the id text go into the message's format argument.
                String content = StringUtils.getString(R.string.admin_ban_account_confirm_tips, StringKt.extractDigits(itemId));
                String tips = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                String confirm = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                String cancel = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                // The final argument 0 selects the account-ban variant in the binder;
                // setCancelable(false) leaves the dialog's own buttons as the way to close it.
                CustomDialog.show(new RoomNoticeDialogBinder(tips, cancel, confirm, content, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, this.fragment, this.model, this.position, itemValue, 0))
                        .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                return;
            default:
                this.dialog.dismiss();
                // Same lookups and index rules as the account-ban branch.
                String itemId2 = (String) UserBlockItemDialogXKt.getBanTimeItemIds().get(itemPosition);
                int itemValue2 = UserBlockItemDialogXKt.getBanTimeItemValues()[itemPosition].intValue();
                String content2 = StringUtils.getString(R.string.admin_ban_microphone_confirm_tips, StringKt.extractDigits(itemId2));
                String tips2 = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                String confirm2 = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                String cancel2 = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                // The final argument 1 selects the microphone-ban variant in the binder.
                CustomDialog.show(new RoomNoticeDialogBinder(tips2, cancel2, confirm2, content2, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, this.fragment, this.model, this.position, itemValue2, 1))
                        .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                return;
        }
    }
}
