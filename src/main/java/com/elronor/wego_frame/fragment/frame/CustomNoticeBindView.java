package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;
import com.elronor.wego_core.user.bean.UserInfo;

/**
 * Binds the custom notice layout for a member action. A mode of 0 takes the first branch, and any
 * other value takes the second.
 */
public final class CustomNoticeBindView extends OnBindView {
    public final int mode;
    public final String tips;
    public final String cancelText;
    public final String confirmText;
    public final String content;
    public final BaseRoomDetailFragment fragment;
    public final UserInfo userInfo;

    /**
     * Argument order is tips, cancel text, confirm text, content, then the int passed to super,
     * then fragment and user, with the mode last.
     */
    public CustomNoticeBindView(String str, String str2, String str3, String str4, int i, BaseRoomDetailFragment baseRoomDetailFragment, UserInfo userInfo, int i2) {
        super(i);
        this.mode = i2;
        this.tips = str;
        this.cancelText = str2;
        this.confirmText = str3;
        this.content = str4;
        this.fragment = baseRoomDetailFragment;
        this.userInfo = userInfo;
    }

    public final void onBind(CustomDialog customDialog, View view) {
        switch (this.mode) {
            case 0:
                String str = this.content;
                BaseRoomDetailFragment baseRoomDetailFragment = this.fragment;
                UserInfo userInfo = this.userInfo;
                String str2 = this.confirmText;
                String str3 = this.cancelText;
                String str4 = this.tips;
                DialogLayoutCustomNoticeBinding bind = DialogLayoutCustomNoticeBinding.bind(view);
                bind.tipsTextView.setText(str4);
                bind.cancelTextView.setText(str3);
                // Each branch wires cancel through a different helper and argument (A with 24
                // here, C with 2 below). Keep each pairing with its mode.
                bind.cancelTextView.setOnClickListener(clicked -> customDialog.dismiss());
                bind.confirmTextView.setText(str2);
                // The confirm listener's last argument matches this branch's mode, so the two
                // branches must stay in step.
                bind.confirmTextView.setOnClickListener(new MemberBanClickListener(customDialog, baseRoomDetailFragment, userInfo, 0));
                bind.contentTextView.setText(str);
                return;
            default:
                String str5 = this.content;
                BaseRoomDetailFragment baseRoomDetailFragment2 = this.fragment;
                UserInfo userInfo2 = this.userInfo;
                String str6 = this.confirmText;
                String str7 = this.cancelText;
                String str8 = this.tips;
                DialogLayoutCustomNoticeBinding bind2 = DialogLayoutCustomNoticeBinding.bind(view);
                bind2.tipsTextView.setText(str8);
                bind2.cancelTextView.setText(str7);
                bind2.cancelTextView.setOnClickListener(clicked -> customDialog.dismiss());
                bind2.confirmTextView.setText(str6);
                bind2.confirmTextView.setOnClickListener(new MemberBanClickListener(customDialog, baseRoomDetailFragment2, userInfo2, 1));
                bind2.contentTextView.setText(str5);
                return;
        }
    }

    @Override
    public final void onBind(Object obj, View view) {
        // Both cases make the same call, because mode is only read inside the typed onBind.
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if the dialog passed in is not a
                // CustomDialog.
                onBind((CustomDialog) obj, view);
                return;
            default:
                onBind((CustomDialog) obj, view);
                return;
        }
    }
}
