/*
 * Fills the shared notice dialog layout with four texts fixed at construction and wires its two
 * buttons for SettingsActivity prompts. Cancel only dismisses the dialog. Confirm hands the dialog
 * and activity to a SettingsDialogClickListener, whose mode is chosen from type.
 */
package com.elronor.wego_setting.activity.setting;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;

public final class NoticeDialogBinder extends OnBindView<CustomDialog> {
    public final int type;
    public final String tips;
    public final String cancel;
    public final String confirm;
    public final String content;
    public final SettingsActivity activity;

    public NoticeDialogBinder(String tips, String cancel, String confirm, String content, int layoutId, SettingsActivity settingsActivity, int type) {
        super(layoutId);
        this.type = type;
        this.tips = tips;
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.activity = settingsActivity;
    }

    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public final void onBind(CustomDialog customDialog, View view) {
        // The logout prompt from SettingsClickListener uses type 0, which sets confirm to mode 1.
        // Any other type, such as 1 for the clear prompt, sets confirm to mode 0.
        switch (this.type) {
            case 0:
                // view must be inflated from dialog_layout_custom_notice, as every caller passes;
                // a view missing these ids makes bind throw.
                DialogLayoutCustomNoticeBinding bind = DialogLayoutCustomNoticeBinding.bind(view);
                bind.tipsTextView.setText(this.tips);
                bind.cancelTextView.setText(this.cancel);
                bind.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
                bind.confirmTextView.setText(this.confirm);
                bind.confirmTextView.setOnClickListener(new SettingsDialogClickListener(customDialog, this.activity, 1));
                bind.contentTextView.setText(this.content);
                return;
            default:
                DialogLayoutCustomNoticeBinding bind2 = DialogLayoutCustomNoticeBinding.bind(view);
                bind2.tipsTextView.setText(this.tips);
                bind2.cancelTextView.setText(this.cancel);
                bind2.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
                bind2.confirmTextView.setText(this.confirm);
                bind2.confirmTextView.setOnClickListener(new SettingsDialogClickListener(customDialog, this.activity, 0));
                bind2.contentTextView.setText(this.content);
                return;
        }
    }
}
