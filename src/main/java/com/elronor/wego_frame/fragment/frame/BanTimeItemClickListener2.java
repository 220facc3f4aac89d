/*
 * Turns a tap on a ban-time row into a confirmation step. It closes the list dialog, looks up the
 * tapped entry's id and numeric value by position, and builds the confirmation message from the id
 * run through extractDigits. It then opens a centered NoticeDialogBinder2 dialog that carries the
 * value, block type and block source. The mode given at construction decides how target and data
 * are cast and which mode the notice dialog receives, so callers must pair mode 0 with a room
 * fragment and an OperatorPreloadModel, and any other mode with a UserInfoActivity and a UserInfo.
 */
package com.elronor.wego_frame.fragment.frame;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_component.dialogX.block.UserBlockItemDialogXKt;
import com.elronor.wego_core.R;
import com.elronor.wego_core.ext.StringKt;
import com.elronor.wego_core.frame.bean.OperatorPreloadModel;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_user.activity.info.UserInfoActivity;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Confirms a ban length picked from the ban-time list. A NoticeDialogBinder2 dialog is shown
 * that the user must answer with its buttons.
 */
public final class BanTimeItemClickListener2 implements OnItemClickListener {
    /**
     * Holds either an OperatorPreloadModel or a UserInfo, depending on caseIndex; target likewise
     * holds the matching screen object.
     */
    public final Object data;
    public final BottomDialog dialog;
    public final int caseIndex;
    public final int blockSource;
    public final int blockType;
    public final Object target;

    public BanTimeItemClickListener2(BottomDialog dialog, Object target, Object data, int blockType, int blockSource, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
        this.target = target;
        this.data = data;
        this.blockType = blockType;
        this.blockSource = blockSource;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Case 0 confirms a ban from the room detail screen, any other case from the user info screen
        switch (this.caseIndex) {
            case 0: {
                this.dialog.dismiss();
                // position must be in range for both the id list and the values array, or get and
                // the array index throw; for position 2, the id at index 2 feeds the message and
                // the value at index 2 becomes the ban value.
                String banTimeId = (String) UserBlockItemDialogXKt.getBanTimeItemIds().get(position);
                int banTimeValue = UserBlockItemDialogXKt.getBanTimeItemValues()[position].intValue();
                String message = StringUtils.getString(R.string.admin_ban_message_confirm_tips, StringKt.extractDigits(banTimeId));
                String title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                String confirmText = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                String cancelText = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                int layoutId = com.elronor.wego_component.R.layout.dialog_layout_custom_notice;
                // The last argument 0 keeps the notice dialog in the room-detail mode matching
                // this branch, and the black60 mask dims the screen behind it.
                CustomDialog.show(new NoticeDialogBinder2(title, cancelText, confirmText, message, layoutId, (BaseRoomDetailFragment) this.target,
                        (OperatorPreloadModel) this.data, this.blockType, banTimeValue, this.blockSource, 0))
                        .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                return;
            }
            default: {
                // The list dialog is closed before the lookups, so it is already gone even if the
                // lookup or cast below throws.
                this.dialog.dismiss();
                String banTimeId = (String) UserBlockItemDialogXKt.getBanTimeItemIds().get(position);
                int banTimeValue = UserBlockItemDialogXKt.getBanTimeItemValues()[position].intValue();
                // A target of any other type fails here with a ClassCastException; the activity
                // also serves as the Context for the message and the notice dialog.
                Context context = (UserInfoActivity) this.target;
                String message = context.getString(R.string.admin_ban_message_confirm_tips,
                        StringKt.extractDigits(banTimeId));
                String title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                String confirmText = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                String cancelText = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                int layoutId = com.elronor.wego_component.R.layout.dialog_layout_custom_notice;
                // Mode 1 tells the notice dialog that it was opened from the user info screen and
                // carries a UserInfo instead of an operator model.
                CustomDialog.show(new NoticeDialogBinder2(title, cancelText, confirmText, message, layoutId, context, (UserInfo) this.data,
                        this.blockType, banTimeValue, this.blockSource, 1))
                        .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                return;
            }
        }
    }
}
