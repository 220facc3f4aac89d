/*
 * Fills the shared custom-notice layout of a DialogX CustomDialog that acts on one list entry. The
 * cancel button dismisses the dialog; the confirm button hands off to RoomDialogClickListener. The
 * untyped onBind casts the dialog and calls the typed overload. That overload chooses the host and
 * item casts by mode and passes position through unchanged. The listener gets a trailing int of 0,
 * 1 or 2, for mode 0, mode 1 or any other value.
 */
package com.elronor.wego_frame.activity;

import android.os.Parcelable;
import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;
import com.elronor.wego_core.frame.micro.RoomMicInfo;
import com.elronor.wego_core.im.bean.member.ImChatRoomMember;
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment;

public final class ActionNoticeBinder extends OnBindView {
    // Selects which screen the notice dialog is shown for.
    public final int mode;

    public final String tipsText;

    public final String cancelText;

    public final String confirmText;

    public final String contentText;

    public final Object host;

    /**
     * Passed unchanged to the confirm listener. This class never reads or range-checks it, so any
     * int goes through.
     */
    public final int position;

    /**
     * Declared as Parcelable so it can carry any of the item types; modes 0 and 1 cast it to
     * ImChatRoomMember on bind.
     */
    public final Parcelable item;

    /**
     * layoutId goes to the OnBindView constructor. host and item must fit mode: 0 takes
     * RoomFrameAdminListActivity with ImChatRoomMember, 1 takes RoomFrameBlackListActivity with
     * ImChatRoomMember, and any other value takes BaseRoomDetailFragment with RoomMicInfo. A
     * mismatch throws ClassCastException only when the dialog binds.
     */
    public ActionNoticeBinder(String tipsText, String cancelText, String confirmText, String contentText, int layoutId, Object host, int position, Parcelable item, int mode) {
        // The inflated layout must hold the four notice text views, because the typed onBind binds
        // it with DialogLayoutCustomNoticeBinding.
        super(layoutId);
        this.mode = mode;
        this.tipsText = tipsText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.host = host;
        this.position = position;
        this.item = item;
    }

    /**
     * The dialog library calls this with the dialog typed as Object; the typed overload below does
     * the actual binding.
     */
    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public final void onBind(Object dialog, View v) {
        // Every mode forwards to the typed overload, so dialog must be a CustomDialog.
        switch (this.mode) {
            case 0:
                onBind((CustomDialog) dialog, v);
                return;
            case 1:
                onBind((CustomDialog) dialog, v);
                return;
            default:
                onBind((CustomDialog) dialog, v);
                return;
        }
    }

    /**
     * Each branch runs the same steps and differs only in the host cast and the trailing int. For
     * example, mode 1 casts host to RoomFrameBlackListActivity and passes 1, while mode 5 falls to
     * default and passes 2.
     */
    public final void onBind(CustomDialog customDialog, View v) {
        switch (this.mode) {
            case 0:
                DialogLayoutCustomNoticeBinding layoutCustomNoticeBinding = DialogLayoutCustomNoticeBinding.bind(v);
                layoutCustomNoticeBinding.tipsTextView.setText(this.tipsText);
                layoutCustomNoticeBinding.cancelTextView.setText(this.cancelText);
                layoutCustomNoticeBinding.cancelTextView.setOnClickListener(clicked -> customDialog.dismiss());
                layoutCustomNoticeBinding.confirmTextView.setText(this.confirmText);
                layoutCustomNoticeBinding.confirmTextView.setOnClickListener(new RoomDialogClickListener(customDialog, (RoomFrameAdminListActivity) this.host, this.position, (ImChatRoomMember) this.item, 0));
                layoutCustomNoticeBinding.contentTextView.setText(this.contentText);
                return;
            case 1:
                DialogLayoutCustomNoticeBinding layoutCustomNoticeBinding2 = DialogLayoutCustomNoticeBinding.bind(v);
                layoutCustomNoticeBinding2.tipsTextView.setText(this.tipsText);
                layoutCustomNoticeBinding2.cancelTextView.setText(this.cancelText);
                layoutCustomNoticeBinding2.cancelTextView.setOnClickListener(clicked -> customDialog.dismiss());
                layoutCustomNoticeBinding2.confirmTextView.setText(this.confirmText);
                layoutCustomNoticeBinding2.confirmTextView.setOnClickListener(new RoomDialogClickListener(customDialog, (RoomFrameBlackListActivity) this.host, this.position, (ImChatRoomMember) this.item, 1));
                layoutCustomNoticeBinding2.contentTextView.setText(this.contentText);
                return;
            default:
                DialogLayoutCustomNoticeBinding layoutCustomNoticeBinding3 = DialogLayoutCustomNoticeBinding.bind(v);
                layoutCustomNoticeBinding3.tipsTextView.setText(this.tipsText);
                layoutCustomNoticeBinding3.cancelTextView.setText(this.cancelText);
                layoutCustomNoticeBinding3.cancelTextView.setOnClickListener(clicked -> customDialog.dismiss());
                layoutCustomNoticeBinding3.confirmTextView.setText(this.confirmText);
                // Here item reaches the listener without a cast, so its type is not checked at
                // bind time in this branch.
                layoutCustomNoticeBinding3.confirmTextView.setOnClickListener(new RoomDialogClickListener(customDialog, (BaseRoomDetailFragment) this.host, this.position, this.item, 2));
                layoutCustomNoticeBinding3.contentTextView.setText(this.contentText);
                return;
        }
    }
}
