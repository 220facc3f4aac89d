package com.elronor.wego_user.activity.gift;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;

/**
 * Fills the shared custom notice layout and wires its buttons. The type picks which
 * GiftWallEditDialogClickListener types the buttons receive.
 */
public final class GiftWallNoticeBinder extends OnBindView {
    /**
     * Binder type 0 gives cancel 0 and confirm 1, and type 1 gives 2 and 3. Types 2 to 4 give
     * confirm 4 to 6, and any other value gives confirm 7.
     */
    public final int type;
    public final String tips;
    public final String cancelText;
    public final String confirmText;
    public final String contentText;
    public final UserGiftWallEditActivity activity;

    /**
     * Argument order is tips, cancel text, confirm text, content, then the layout id for the
     * superclass, activity, type. The four strings share one type, so swapping them still
     * compiles.
     */
    public GiftWallNoticeBinder(String str, String str2, String str3, String str4, int i, UserGiftWallEditActivity userGiftWallEditActivity, int i2) {
        super(i);
        this.type = i2;
        this.tips = str;
        this.cancelText = str2;
        this.confirmText = str3;
        this.contentText = str4;
        this.activity = userGiftWallEditActivity;
    }

    public final void onBind(CustomDialog customDialog, View view) {
        int i = this.type;
        String str = this.contentText;
        String str2 = this.confirmText;
        UserGiftWallEditActivity userGiftWallEditActivity = this.activity;
        String str3 = this.cancelText;
        String str4 = this.tips;
        switch (i) {
            case 0:
                // Every case sets the same four texts; only the wired listener types differ.
                DialogLayoutCustomNoticeBinding h = DialogLayoutCustomNoticeBinding.bind(view);
                h.tipsTextView.setText(str4);
                h.cancelTextView.setText(str3);
                h.cancelTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 0));
                h.confirmTextView.setText(str2);
                h.confirmTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 1));
                h.contentTextView.setText(str);
                return;
            case 1:
                DialogLayoutCustomNoticeBinding h2 = DialogLayoutCustomNoticeBinding.bind(view);
                h2.tipsTextView.setText(str4);
                h2.cancelTextView.setText(str3);
                h2.cancelTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 2));
                h2.confirmTextView.setText(str2);
                h2.confirmTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 3));
                h2.contentTextView.setText(str);
                return;
            case 2:
                DialogLayoutCustomNoticeBinding h3 = DialogLayoutCustomNoticeBinding.bind(view);
                h3.tipsTextView.setText(str4);
                h3.cancelTextView.setText(str3);
                // From type 2 on, the cancel button only dismisses the dialog instead of going to a
                // GiftWallEditDialogClickListener.
                h3.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
                h3.confirmTextView.setText(str2);
                h3.confirmTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 4));
                h3.contentTextView.setText(str);
                return;
            case 3:
                DialogLayoutCustomNoticeBinding h4 = DialogLayoutCustomNoticeBinding.bind(view);
                h4.tipsTextView.setText(str4);
                h4.cancelTextView.setText(str3);
                h4.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
                h4.confirmTextView.setText(str2);
                h4.confirmTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 5));
                h4.contentTextView.setText(str);
                return;
            case 4:
                DialogLayoutCustomNoticeBinding h5 = DialogLayoutCustomNoticeBinding.bind(view);
                h5.tipsTextView.setText(str4);
                h5.cancelTextView.setText(str3);
                h5.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
                h5.confirmTextView.setText(str2);
                h5.confirmTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 6));
                h5.contentTextView.setText(str);
                return;
            default:
                DialogLayoutCustomNoticeBinding h6 = DialogLayoutCustomNoticeBinding.bind(view);
                h6.tipsTextView.setText(str4);
                h6.cancelTextView.setText(str3);
                h6.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
                h6.confirmTextView.setText(str2);
                h6.confirmTextView.setOnClickListener(new GiftWallEditDialogClickListener(customDialog, userGiftWallEditActivity, 7));
                h6.contentTextView.setText(str);
                return;
        }
    }

    public GiftWallNoticeBinder(String str, String str2, String str3, String str4, int i, UserGiftWallEditActivity userGiftWallEditActivity, int i2, int unusedFlag) {
        super(i);
        this.type = i2;
        this.tips = str;
        this.cancelText = str2;
        this.confirmText = str3;
        this.contentText = str4;
        this.activity = userGiftWallEditActivity;
    }

    @Override
    public final void onBind(Object obj, View view) {
        switch (this.type) {
            case 0:
                onBind((CustomDialog) obj, view);
                return;
            case 1:
                onBind((CustomDialog) obj, view);
                return;
            case 2:
                onBind((CustomDialog) obj, view);
                return;
            case 3:
                onBind((CustomDialog) obj, view);
                return;
            case 4:
                onBind((CustomDialog) obj, view);
                return;
            default:
                onBind((CustomDialog) obj, view);
                return;
        }
    }
}
