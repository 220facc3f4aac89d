package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;

/**
 * Confirm dialog of a message ban picked from the ban-time list. Confirm sends the ban through
 * AdminBlockClickListener: mode 0 from the room (a BaseRoomDetailFragment and an
 * OperatorPreloadModel), any other mode from the user info screen (a UserInfoActivity and a
 * UserInfo); cancel only closes the dialog.
 */
public final class BanConfirmDialogBinder extends OnBindView<CustomDialog> {
    public final String tips;
    public final String cancelText;
    public final String confirmText;
    public final String content;
    public final Object target;
    public final Object model;
    public final int blockType;
    public final int blockDuration;
    public final int blockReason;
    public final int mode;

    public BanConfirmDialogBinder(String tips, String cancelText, String confirmText, String content, int layoutId,
                                  Object target, Object model, int blockType, int blockDuration, int blockReason, int mode) {
        super(layoutId);
        this.tips = tips;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.content = content;
        this.target = target;
        this.model = model;
        this.blockType = blockType;
        this.blockDuration = blockDuration;
        this.blockReason = blockReason;
        this.mode = mode;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);
        binding.tipsTextView.setText(this.tips);
        binding.cancelTextView.setText(this.cancelText);
        binding.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
        binding.confirmTextView.setText(this.confirmText);
        binding.confirmTextView.setOnClickListener(new AdminBlockClickListener(dialog, this.target, this.model,
                this.blockType, this.blockDuration, this.blockReason, this.mode));
        binding.contentTextView.setText(this.content);
    }
}
