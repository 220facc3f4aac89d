/*
 * Fills the generic notice layout of a CustomDialog with a title, content text and two buttons.
 * Cancel only dismisses the dialog. Confirm hands the dialog and the more view to a
 * MoreDialogClickListener whose action is 0 for variant 0 and 1 otherwise. The dialog library
 * calls the untyped onBind, which casts and forwards to the typed overload.
 */
package com.elronor.wego_main.widget.live;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;

public final class NoticeDialogBinder extends OnBindView {

    /**
     * Variant 0 leads confirm to reset type 1; any other value leads to reset type 2.
     */
    public final  int variant;
    public final String cancelText;
    public final String confirmText;
    public final String contentText;
    public final HomeLiveItemMoreView moreView;
    public final String tipsText;
    /**
     * Constructor order is title, cancel, confirm, content, which differs from the field order.
     * Swapping the two label arguments would swap the button texts.
     */
    public NoticeDialogBinder(String tipsText, String cancelText, String confirmText, String contentText, int layoutId, HomeLiveItemMoreView homeLiveItemMoreView, int variant) {
        super(layoutId);
        this.variant = variant;
        this.tipsText = tipsText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.moreView = homeLiveItemMoreView;
    }

    /**
     * The two branches differ only in the action given to the confirm listener.
     */
    public final void onBind(CustomDialog customDialog, View view) {
        int i = this.variant;
        String contentText = this.contentText;
        HomeLiveItemMoreView moreView = this.moreView;
        String confirmText = this.confirmText;
        String cancelText = this.cancelText;
        String tipsText = this.tipsText;
        switch (i) {
            case 0: {
                // Binds onto the view the library inflated from layoutId; no new view is inflated
                // here.
                DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(view);
                binding.tipsTextView.setText(tipsText);
                binding.cancelTextView.setText(cancelText);
                // Cancel closes the dialog without touching the more view.
                binding.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
                binding.confirmTextView.setText(confirmText);
                binding.confirmTextView.setOnClickListener(new MoreDialogClickListener(customDialog, moreView, 0));
                binding.contentTextView.setText(contentText);
                return;
            }
            default: {
                DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(view);
                binding.tipsTextView.setText(tipsText);
                binding.cancelTextView.setText(cancelText);
                binding.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
                binding.confirmTextView.setText(confirmText);
                // MoreDialogClickListener treats action 1 like any other nonzero action.
                binding.confirmTextView.setOnClickListener(new MoreDialogClickListener(customDialog, moreView, 1));
                binding.contentTextView.setText(contentText);
                return;
            }
        }
    }

    /**
     * Untyped entry point from the dialog library, which throws ClassCastException if dialog is not a
     * CustomDialog.
     */
    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public void onBind(Object dialog, View view) {
        // Both cases make the same call; the variant is checked again inside the typed onBind.
        switch (variant) {
            case 0:
                onBind((CustomDialog) dialog, view);
                return;
            default:
                onBind((CustomDialog) dialog, view);
                return;
        }
    }


}
