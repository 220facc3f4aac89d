/*
 * Fills a notice dialog layout with a tips line, a content text and cancel/confirm buttons whose
 * labels come from the constructor. The OnBindView callback casts the dialog to CustomDialog and
 * delegates to the typed overload. There, cancel only closes the dialog and confirm hands off to
 * MicLockClickListener with the fragment and mic info. Both branches build the same view; the only
 * difference is the kind passed on, 0 for kind 0 and 1 for any other.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;
import com.elronor.wego_core.frame.micro.RoomMicInfo;

public final class NoticeDialogBinder3 extends OnBindView {

    public final String tips;
    public final String cancelText;
    public final String confirmText;
    public final String content;
    public final int kind;
    public final BaseRoomDetailFragment fragment;
    public final RoomMicInfo info;

    public NoticeDialogBinder3(String tips, String cancelText, String confirmText, String content, int layoutId, BaseRoomDetailFragment fragment, RoomMicInfo roomMicInfo, int kind) {
        super(layoutId);
        this.kind = kind;
        this.tips = tips;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.content = content;
        this.fragment = fragment;
        this.info = roomMicInfo;
    }

    /**
     * The call below picks the CustomDialog overload from the cast's static type, so it does not
     * call this method again. A dialog of another type throws ClassCastException.
     */
    @Override
    public final void onBind(Object dialogObject, View view) {
        switch (this.kind) {
            case 0: {
                onBind((CustomDialog) dialogObject, view);
                return;
            }
            default: {
                onBind((CustomDialog) dialogObject, view);
                return;
            }
        }
    }

    public final void onBind(CustomDialog customDialog, View view) {
        switch (this.kind) {
            case 0: {
                DialogLayoutCustomNoticeBinding bind = DialogLayoutCustomNoticeBinding.bind(view);
                bind.tipsTextView.setText(this.tips);
                bind.cancelTextView.setText(this.cancelText);
                bind.cancelTextView.setOnClickListener(clicked -> customDialog.dismiss());
                bind.confirmTextView.setText(this.confirmText);
                // Kind 0 here becomes MicLockClickListener kind 0.
                bind.confirmTextView.setOnClickListener(new MicLockClickListener(customDialog, this.fragment, this.info, 0));
                bind.contentTextView.setText(this.content);
                return;
            }
            default: {
                DialogLayoutCustomNoticeBinding bind2 = DialogLayoutCustomNoticeBinding.bind(view);
                bind2.tipsTextView.setText(this.tips);
                bind2.cancelTextView.setText(this.cancelText);
                bind2.cancelTextView.setOnClickListener(clicked -> customDialog.dismiss());
                bind2.confirmTextView.setText(this.confirmText);
                // Any kind other than 0 becomes MicLockClickListener kind 1.
                bind2.confirmTextView.setOnClickListener(new MicLockClickListener(customDialog, this.fragment, this.info, 1));
                bind2.contentTextView.setText(this.content);
                return;
            }
        }
    }
}
