/*
 * Fills in a DialogX custom notice layout with a title, cancel text, confirm text and message. The
 * cancel button only dismisses the dialog. The confirm button gets an OperatorActionClickListener
 * built from the dialog, the fragment, the model and an action code. Modes 0 to 3 pass their own
 * number as that code, and any other mode passes 4. The library's untyped onBind casts the dialog
 * to CustomDialog and hands off to the typed overload.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;
import com.elronor.wego_core.frame.bean.OperatorPreloadModel;

public final class NoticeDialogBinder extends OnBindView {
    /**
     * Values 0 to 3 go to the confirm listener unchanged; any other value, such as 7 or -1, goes
     * as 4.
     */
    public final int mode;
    public final String tips;
    public final String cancelText;
    public final String confirmText;
    public final String content;
    public final BaseRoomDetailFragment fragment;
    /**
     * The binder does not read the fragment or the model itself; both are passed only to the
     * confirm listener.
     */
    public final OperatorPreloadModel model;

    public NoticeDialogBinder(String tips, String cancelText, String confirmText, String content, int layoutId, BaseRoomDetailFragment baseRoomDetailFragment, OperatorPreloadModel operatorPreloadModel, int mode) {
        // OnBindView receives the layout id; the layout must hold the views that
        // DialogLayoutCustomNoticeBinding expects, or bind throws.
        super(layoutId);
        this.mode = mode;
        this.tips = tips;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.content = content;
        this.fragment = baseRoomDetailFragment;
        this.model = operatorPreloadModel;
    }

    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public void onBind(Object dialog, View view) {
        switch (this.mode) {
            case 0:
                onBind((CustomDialog) dialog, view);
                return;
            case 1:
                onBind((CustomDialog) dialog, view);
                return;
            case 2:
                onBind((CustomDialog) dialog, view);
                return;
            case 3:
                onBind((CustomDialog) dialog, view);
                return;
            default:
                onBind((CustomDialog) dialog, view);
                return;
        }
    }

    public final void onBind(CustomDialog dialog, View v) {
        switch (this.mode) {
            case 0:
                // bind wraps the view the library already inflated; it does not inflate a new one.
                DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);
                binding.tipsTextView.setText(this.tips);
                binding.cancelTextView.setText(this.cancelText);
                // Cancel only dismisses; no operator action runs.
                binding.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding.confirmTextView.setText(this.confirmText);
                // Action code 0 goes to the listener, together with the same dialog, fragment and
                // model.
                binding.confirmTextView.setOnClickListener(new OperatorActionClickListener(dialog, this.fragment, this.model, 0));
                binding.contentTextView.setText(this.content);
                return;
            case 1:
                DialogLayoutCustomNoticeBinding binding2 = DialogLayoutCustomNoticeBinding.bind(v);
                binding2.tipsTextView.setText(this.tips);
                binding2.cancelTextView.setText(this.cancelText);
                binding2.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding2.confirmTextView.setText(this.confirmText);
                binding2.confirmTextView.setOnClickListener(new OperatorActionClickListener(dialog, this.fragment, this.model, 1));
                binding2.contentTextView.setText(this.content);
                return;
            case 2:
                DialogLayoutCustomNoticeBinding binding3 = DialogLayoutCustomNoticeBinding.bind(v);
                binding3.tipsTextView.setText(this.tips);
                binding3.cancelTextView.setText(this.cancelText);
                binding3.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding3.confirmTextView.setText(this.confirmText);
                binding3.confirmTextView.setOnClickListener(new OperatorActionClickListener(dialog, this.fragment, this.model, 2));
                binding3.contentTextView.setText(this.content);
                return;
            case 3:
                DialogLayoutCustomNoticeBinding binding4 = DialogLayoutCustomNoticeBinding.bind(v);
                binding4.tipsTextView.setText(this.tips);
                binding4.cancelTextView.setText(this.cancelText);
                binding4.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding4.confirmTextView.setText(this.confirmText);
                binding4.confirmTextView.setOnClickListener(new OperatorActionClickListener(dialog, this.fragment, this.model, 3));
                binding4.contentTextView.setText(this.content);
                return;
            default:
                DialogLayoutCustomNoticeBinding binding5 = DialogLayoutCustomNoticeBinding.bind(v);
                binding5.tipsTextView.setText(this.tips);
                binding5.cancelTextView.setText(this.cancelText);
                binding5.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding5.confirmTextView.setText(this.confirmText);
                // Code 4 covers every mode outside 0 to 3.
                binding5.confirmTextView.setOnClickListener(new OperatorActionClickListener(dialog, this.fragment, this.model, 4));
                binding5.contentTextView.setText(this.content);
                return;
        }
    }
}
