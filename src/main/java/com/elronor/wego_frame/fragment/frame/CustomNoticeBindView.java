/*
 * Binds the custom notice layout for a dialog about banning a member. It sets the tip, cancel,
 * confirm and content texts, makes cancel dismiss the dialog, and gives confirm a
 * MemberBanClickListener for the fragment and user. The mode set at construction only changes the
 * last argument of that listener: 0 for mode 0 and 1 for any other mode. The untyped onBind
 * override casts the dialog and calls the typed overload.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;
import com.elronor.wego_core.user.bean.UserInfo;

public final class CustomNoticeBindView extends OnBindView {
    public final int mode;
    public final String tips;
    public final String cancelText;
    public final String confirmText;
    public final String content;
    public final BaseRoomDetailFragment fragment;
    public final UserInfo userInfo;

    public CustomNoticeBindView(String tips, String cancelText, String confirmText, String content, int layoutId, BaseRoomDetailFragment baseRoomDetailFragment, UserInfo userInfo, int mode) {
        super(layoutId);
        this.mode = mode;
        this.tips = tips;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.content = content;
        this.fragment = baseRoomDetailFragment;
        this.userInfo = userInfo;
    }

    /**
     * Both branches bind the same views in the same order. A new binding is created from the view
     * on each call, so calling this again rebinds the texts and replaces the click listeners.
     */
    public final void onBind(CustomDialog customDialog, View view) {
        switch (this.mode) {
            case 0:
                String content = this.content;
                BaseRoomDetailFragment baseRoomDetailFragment = this.fragment;
                UserInfo userInfo = this.userInfo;
                String confirmText = this.confirmText;
                String cancelText = this.cancelText;
                String tips = this.tips;
                DialogLayoutCustomNoticeBinding bind = DialogLayoutCustomNoticeBinding.bind(view);
                bind.tipsTextView.setText(tips);
                bind.cancelTextView.setText(cancelText);
                bind.cancelTextView.setOnClickListener(clicked -> customDialog.dismiss());
                bind.confirmTextView.setText(confirmText);
                // Mode 0 passes 0 as the listener's final argument.
                bind.confirmTextView.setOnClickListener(new MemberBanClickListener(customDialog, baseRoomDetailFragment, userInfo, 0));
                bind.contentTextView.setText(content);
                return;
            default:
                BaseRoomDetailFragment baseRoomDetailFragment2 = this.fragment;
                UserInfo userInfo2 = this.userInfo;
                DialogLayoutCustomNoticeBinding bind2 = DialogLayoutCustomNoticeBinding.bind(view);
                bind2.tipsTextView.setText(this.tips);
                bind2.cancelTextView.setText(this.cancelText);
                bind2.cancelTextView.setOnClickListener(clicked -> customDialog.dismiss());
                bind2.confirmTextView.setText(this.confirmText);
                // Every mode other than 0 passes 1 here. For example, mode 5 behaves exactly like
                // mode 1.
                bind2.confirmTextView.setOnClickListener(new MemberBanClickListener(customDialog, baseRoomDetailFragment2, userInfo2, 1));
                bind2.contentTextView.setText(this.content);
                return;
        }
    }

    @Override
    public final void onBind(Object dialog, View view) {
        // Both branches make the same call, so mode has no effect at this level. The dialog must
        // be a CustomDialog or the cast throws.
        switch (this.mode) {
            case 0:
                onBind((CustomDialog) dialog, view);
                return;
            default:
                onBind((CustomDialog) dialog, view);
                return;
        }
    }
}
