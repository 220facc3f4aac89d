/*
 * Fills the notice layout and attaches its button listeners when DialogX binds the dialog. The
 * Object overload narrows the dialog and forwards to the typed onBind, which binds the view, sets
 * the four strings captured at construction and builds a confirm listener from the dialog,
 * userInfoActivity and info. All state is fixed in the constructor, so one instance shows the same
 * texts every time it is bound.
 */
package com.elronor.wego_user.activity.info;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;
import com.elronor.wego_core.user.bean.UserInfo;

/**
 * Binds the custom notice layout for UserInfoActivity. Texts are set the same way for every kind.
 * Kind changes only the UserActionClickListener kind used on confirm; cancel just dismisses.
 */
public 
final class NoticeDialogBinder extends OnBindView {

    /**
     * Each of the four texts goes to setText unchanged; a null string shows as empty text.
     */
    public final String tips;

    public final String cancelText;

    public final String confirmText;

    public final String content;

    public final UserInfoActivity userInfoActivity;

    public final UserInfo info;

    /**
     * Mapped onto the confirm listener's kind, with every value above 2 or below 0 collapsed to 3.
     */
    public final int kind;

    public NoticeDialogBinder(String tips, String cancelText, String confirmText, String content, int layoutId, UserInfoActivity userInfoActivity, UserInfo userInfo, int kind) {
        // The inflated layout must contain the views DialogLayoutCustomNoticeBinding looks for,
        // since each branch binds it.
        super(layoutId);
        this.kind = kind;

        this.tips = tips;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.content = content;
        this.userInfoActivity = userInfoActivity;
        this.info = userInfo;
    }

    public final void onBind(CustomDialog dialog, View view) {
        // The fields are read into locals once per bind; the cancel lambdas capture only the
        // dialog parameter, so cancel never touches the activity or the user info.
        String content = this.content;
        UserInfoActivity userInfoActivity = this.userInfoActivity;
        UserInfo userInfo = this.info;
        String confirmText = this.confirmText;
        String cancelText = this.cancelText;
        String tips = this.tips;
        // Each branch binds the layout, sets all four texts and wires both buttons. The listener
        // kind is 0 for kind 0, 1 for kind 1, 2 for kind 2, and 3 otherwise.
        if (this.kind == 0) {
            DialogLayoutCustomNoticeBinding bindNoticeDialog = DialogLayoutCustomNoticeBinding.bind(view);
            bindNoticeDialog.tipsTextView.setText(tips);
            bindNoticeDialog.cancelTextView.setText(cancelText);
            // Cancel only dismisses, whatever kind is.
            bindNoticeDialog.cancelTextView.setOnClickListener(v -> dialog.dismiss());
            bindNoticeDialog.confirmTextView.setText(confirmText);
            // The confirm listener receives this same dialog instance, together with the activity
            // and user info fixed at construction.
            bindNoticeDialog.confirmTextView.setOnClickListener(new UserActionClickListener(dialog, userInfoActivity, userInfo, 0));
            bindNoticeDialog.contentTextView.setText(content);
            return;
        } else if (this.kind != 1) {
            if (this.kind != 2) {
                DialogLayoutCustomNoticeBinding bindNoticeDialog2 = DialogLayoutCustomNoticeBinding.bind(view);
                bindNoticeDialog2.tipsTextView.setText(tips);
                bindNoticeDialog2.cancelTextView.setText(cancelText);
                bindNoticeDialog2.cancelTextView.setOnClickListener(v -> dialog.dismiss());
                bindNoticeDialog2.confirmTextView.setText(confirmText);
                bindNoticeDialog2.confirmTextView.setOnClickListener(new UserActionClickListener(dialog, userInfoActivity, userInfo, 3));
                bindNoticeDialog2.contentTextView.setText(content);
                return;
            }
            DialogLayoutCustomNoticeBinding bindNoticeDialog3 = DialogLayoutCustomNoticeBinding.bind(view);
            bindNoticeDialog3.tipsTextView.setText(tips);
            bindNoticeDialog3.cancelTextView.setText(cancelText);
            bindNoticeDialog3.cancelTextView.setOnClickListener(v -> dialog.dismiss());
            bindNoticeDialog3.confirmTextView.setText(confirmText);
            bindNoticeDialog3.confirmTextView.setOnClickListener(new UserActionClickListener(dialog, userInfoActivity, userInfo, 2));
            bindNoticeDialog3.contentTextView.setText(content);
            return;
        } else {
            DialogLayoutCustomNoticeBinding bindNoticeDialog4 = DialogLayoutCustomNoticeBinding.bind(view);
            bindNoticeDialog4.tipsTextView.setText(tips);
            bindNoticeDialog4.cancelTextView.setText(cancelText);
            bindNoticeDialog4.cancelTextView.setOnClickListener(v -> dialog.dismiss());
            bindNoticeDialog4.confirmTextView.setText(confirmText);
            bindNoticeDialog4.confirmTextView.setOnClickListener(new UserActionClickListener(dialog, userInfoActivity, userInfo, 1));
            bindNoticeDialog4.contentTextView.setText(content);
            return;
        }
    }

    @Override
    public final void onBind(Object dialog, View view) {
        // dialog must be a CustomDialog. Any other dialog type throws ClassCastException.
        onBind((CustomDialog) dialog, view);
    }
}
