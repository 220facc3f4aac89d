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

    public final String tips;

    public final String cancelText;

    public final String confirmText;

    public final String content;

    public final UserInfoActivity userInfoActivity;

    public final UserInfo info;

    public final int kind;

    /**
     * The strings map in order to tips, cancel, confirm and content. The first int goes to
     * OnBindView and the last is kind. Kinds 0, 1 and 2 select listener kinds 0 to 2, and any
     * other value selects 3.
     */
    public NoticeDialogBinder(String str, String str2, String str3, String str4, int i, UserInfoActivity userInfoActivity, UserInfo userInfo, int i2) {
        super(i);
        this.kind = i2;

        this.tips = str;
        this.cancelText = str2;
        this.confirmText = str3;
        this.content = str4;
        this.userInfoActivity = userInfoActivity;
        this.info = userInfo;
    }

    public final void onBind(CustomDialog dialog, View view) {
        String str = this.content;
        UserInfoActivity userInfoActivity = this.userInfoActivity;
        UserInfo userInfo = this.info;
        String str2 = this.confirmText;
        String str3 = this.cancelText;
        String str4 = this.tips;
        // Each branch binds the layout, sets all four texts and wires both buttons. The listener
        // kind is 0 for kind 0, 1 for kind 1, 2 for kind 2, and 3 otherwise.
        if (this.kind == 0) {
            DialogLayoutCustomNoticeBinding bindNoticeDialog = DialogLayoutCustomNoticeBinding.bind(view);
            bindNoticeDialog.tipsTextView.setText(str4);
            bindNoticeDialog.cancelTextView.setText(str3);
            bindNoticeDialog.cancelTextView.setOnClickListener(v -> dialog.dismiss());
            bindNoticeDialog.confirmTextView.setText(str2);
            bindNoticeDialog.confirmTextView.setOnClickListener(new UserActionClickListener(dialog, userInfoActivity, userInfo, 0));
            bindNoticeDialog.contentTextView.setText(str);
            return;
        } else if (this.kind != 1) {
            if (this.kind != 2) {
                DialogLayoutCustomNoticeBinding bindNoticeDialog2 = DialogLayoutCustomNoticeBinding.bind(view);
                bindNoticeDialog2.tipsTextView.setText(str4);
                bindNoticeDialog2.cancelTextView.setText(str3);
                bindNoticeDialog2.cancelTextView.setOnClickListener(v -> dialog.dismiss());
                bindNoticeDialog2.confirmTextView.setText(str2);
                bindNoticeDialog2.confirmTextView.setOnClickListener(new UserActionClickListener(dialog, userInfoActivity, userInfo, 3));
                bindNoticeDialog2.contentTextView.setText(str);
                return;
            }
            DialogLayoutCustomNoticeBinding bindNoticeDialog3 = DialogLayoutCustomNoticeBinding.bind(view);
            bindNoticeDialog3.tipsTextView.setText(str4);
            bindNoticeDialog3.cancelTextView.setText(str3);
            bindNoticeDialog3.cancelTextView.setOnClickListener(v -> dialog.dismiss());
            bindNoticeDialog3.confirmTextView.setText(str2);
            bindNoticeDialog3.confirmTextView.setOnClickListener(new UserActionClickListener(dialog, userInfoActivity, userInfo, 2));
            bindNoticeDialog3.contentTextView.setText(str);
            return;
        } else {
            DialogLayoutCustomNoticeBinding bindNoticeDialog4 = DialogLayoutCustomNoticeBinding.bind(view);
            bindNoticeDialog4.tipsTextView.setText(str4);
            bindNoticeDialog4.cancelTextView.setText(str3);
            bindNoticeDialog4.cancelTextView.setOnClickListener(v -> dialog.dismiss());
            bindNoticeDialog4.confirmTextView.setText(str2);
            bindNoticeDialog4.confirmTextView.setOnClickListener(new UserActionClickListener(dialog, userInfoActivity, userInfo, 1));
            bindNoticeDialog4.contentTextView.setText(str);
            return;
        }
    }

    @Override
    public final void onBind(Object obj, View view) {
        // obj must be a CustomDialog. Any other dialog type throws ClassCastException.
        onBind((CustomDialog) obj, view);
    }
}
