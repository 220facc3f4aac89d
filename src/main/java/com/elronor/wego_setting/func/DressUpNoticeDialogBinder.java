/*
 * Fills the notice dialog layout for the dress-up backpack with four texts and wires its buttons
 * by type. Type 0 keeps cancel as a plain dismiss and sends confirm to DressUpClickListener mode
 * 0. Any other type swaps the roles: cancel goes to DressUpClickListener mode 1 and confirm only
 * dismisses.
 */
package com.elronor.wego_setting.func;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;

public final class DressUpNoticeDialogBinder extends OnBindView<CustomDialog> {
    public final int type;
    public final String tips;
    public final String cancel;
    public final String confirm;
    public final String content;
    public final DressUpBackpackFragment fragment;

    public DressUpNoticeDialogBinder(String tips, String cancel, String confirm, String content, int layoutId, DressUpBackpackFragment dressUpBackpackFragment, int type) {
        super(layoutId);
        this.type = type;
        this.tips = tips;
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.fragment = dressUpBackpackFragment;
    }

    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public final void onBind(CustomDialog customDialog, View view) {
        DressUpBackpackFragment fragment;
        // Both branches bind the same layout ids and set the same texts; only which button gets
        // the action, and its mode, differs.
        switch (this.type) {
            case 0:
                fragment = this.fragment;
                DialogLayoutCustomNoticeBinding bind = DialogLayoutCustomNoticeBinding.bind(view);
                bind.tipsTextView.setText(this.tips);
                bind.cancelTextView.setText(this.cancel);
                bind.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
                bind.confirmTextView.setText(this.confirm);
                // DressUpUseClickListener shows this binder with type 0, so the stop-using prompt
                // confirms through mode 0.
                bind.confirmTextView.setOnClickListener(new DressUpClickListener(customDialog, fragment, 0));
                bind.contentTextView.setText(this.content);
                return;
            default:
                fragment = this.fragment;
                DialogLayoutCustomNoticeBinding bind2 = DialogLayoutCustomNoticeBinding.bind(view);
                bind2.tipsTextView.setText(this.tips);
                bind2.cancelTextView.setText(this.cancel);
                // Here the cancel button carries the action, not confirm.
                bind2.cancelTextView.setOnClickListener(new DressUpClickListener(customDialog, fragment, 1));
                bind2.confirmTextView.setText(this.confirm);
                bind2.confirmTextView.setOnClickListener(v -> customDialog.dismiss());
                bind2.contentTextView.setText(this.content);
                return;
        }
    }
}
