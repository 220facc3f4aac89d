/*
 * Fills the custom notice dialog layout with a title, a message and cancel and confirm labels, and
 * wires its two buttons according to a type code. The dialog library calls the untyped onBind,
 * which casts the dialog to CustomDialog and hands off to the typed onBind. There the view is
 * bound to the notice layout, the four texts are set, and each button gets either a
 * GiftWallEditDialogClickListener carrying a code derived from the type or a plain dismiss. Types
 * 0 and 1 route both buttons to listeners, while types 2 and higher route only confirm.
 */
package com.elronor.wego_user.activity.gift;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;

/**
 * Extends the dialog library's OnBindView, whose constructor is given the layout resource that the
 * dialog inflates and passes back as the view to onBind.
 */
public final class GiftWallNoticeBinder extends OnBindView {
    /**
     * Selects the button wiring; the button listener uses 2 and 3 for cancel prompts and 4 and 5
     * for confirm prompts.
     */
    public final int type;
    public final String tips;
    public final String cancelText;
    public final String confirmText;
    public final String contentText;
    public final UserGiftWallEditActivity activity;

    /**
     * The layout id goes to the superclass; the other strings are only stored here and applied in
     * onBind, so they must already be resolved text.
     */
    public GiftWallNoticeBinder(String tips, String cancelText, String confirmText, String contentText, int layoutId, UserGiftWallEditActivity activity, int type) {
        super(layoutId);
        this.type = type;
        this.tips = tips;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.activity = activity;
    }

    /**
     * Every branch binds the view, sets the title, cancel label, confirm label and message, and
     * differs only in the listeners attached.
     */
    public final void onBind(CustomDialog customDialog, View view) {
        int binderType = this.type;
        String content = this.contentText;
        String confirm = this.confirmText;
        UserGiftWallEditActivity userGiftWallEditActivity = this.activity;
        String cancel = this.cancelText;
        String tipsText = this.tips;
        switch (binderType) {
            case 0:
                // DialogLayoutCustomNoticeBinding.bind expects a view inflated from the notice
                // layout with all four text views; the callers pass dialog_layout_custom_notice as
                // the layout id.
                DialogLayoutCustomNoticeBinding h = DialogLayoutCustomNoticeBinding.bind(view);
                h.tipsTextView.setText(tipsText);
                h.cancelTextView.setText(cancel);
                // Type 0 maps cancel to listener code 0, which finishes the activity, and confirm
                // to code 1, which submits with true.
                h.cancelTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 0));
                h.confirmTextView.setText(confirm);
                h.confirmTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 1));
                h.contentTextView.setText(content);
                return;
            case 1:
                DialogLayoutCustomNoticeBinding h2 = DialogLayoutCustomNoticeBinding.bind(view);
                h2.tipsTextView.setText(tipsText);
                h2.cancelTextView.setText(cancel);
                // Type 1 uses codes 2 and 3, which behave the same as 0 and 1.
                h2.cancelTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 2));
                h2.confirmTextView.setText(confirm);
                h2.confirmTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 3));
                h2.contentTextView.setText(content);
                return;
            case 2:
                DialogLayoutCustomNoticeBinding h3 = DialogLayoutCustomNoticeBinding.bind(view);
                h3.tipsTextView.setText(tipsText);
                h3.cancelTextView.setText(cancel);
                // From type 2 on, the cancel button only dismisses the dialog instead of going to a
                // GiftWallEditDialogClickListener.
                h3.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
                h3.confirmTextView.setText(confirm);
                // Type 2 confirm maps to code 4, which discards edits and leaves edit mode.
                h3.confirmTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 4));
                h3.contentTextView.setText(content);
                return;
            case 3:
                DialogLayoutCustomNoticeBinding h4 = DialogLayoutCustomNoticeBinding.bind(view);
                h4.tipsTextView.setText(tipsText);
                h4.cancelTextView.setText(cancel);
                h4.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
                h4.confirmTextView.setText(confirm);
                // Type 3 confirm maps to code 5, with the same effect as code 4.
                h4.confirmTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 5));
                h4.contentTextView.setText(content);
                return;
            case 4:
                DialogLayoutCustomNoticeBinding h5 = DialogLayoutCustomNoticeBinding.bind(view);
                h5.tipsTextView.setText(tipsText);
                h5.cancelTextView.setText(cancel);
                h5.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
                h5.confirmTextView.setText(confirm);
                // Type 4 confirm maps to code 6, which submits with false.
                h5.confirmTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 6));
                h5.contentTextView.setText(content);
                return;
            default:
                DialogLayoutCustomNoticeBinding h6 = DialogLayoutCustomNoticeBinding.bind(view);
                h6.tipsTextView.setText(tipsText);
                h6.cancelTextView.setText(cancel);
                h6.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
                h6.confirmTextView.setText(confirm);
                // Any type above 4 maps confirm to code 7, which the listener handles through its
                // default branch like code 6.
                h6.confirmTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 7));
                h6.contentTextView.setText(content);
                return;
        }
    }

    /**
     * The trailing int is ignored, so this builds the same binder as the seven-argument
     * constructor.
     */
    public GiftWallNoticeBinder(String tips, String cancelText, String confirmText, String contentText, int layoutId, UserGiftWallEditActivity activity, int type, int unusedFlag) {
        super(layoutId);
        this.type = type;
        this.tips = tips;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.activity = activity;
    }

    @Override
    public final void onBind(Object dialog, View view) {
        // Every case, including default, makes the same call to the typed onBind, so the switch
        // does not change the outcome.
        switch (this.type) {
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
            case 4:
                onBind((CustomDialog) dialog, view);
                return;
            default:
                onBind((CustomDialog) dialog, view);
                return;
        }
    }
}
