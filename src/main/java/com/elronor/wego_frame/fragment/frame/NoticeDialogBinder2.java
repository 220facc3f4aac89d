/*
 * Fills a notice dialog layout with four texts and wires its two buttons: cancel gets a
 * DialogDismissListener and confirm gets an AdminBlockClickListener. The untyped target and
 * payload are cast in onBind according to actionType. Branch 0 needs a BaseRoomDetailFragment and
 * an OperatorPreloadModel, and any other value needs a UserInfoActivity and a UserInfo. A mismatch
 * throws ClassCastException only when the dialog binds.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;
import com.elronor.wego_core.frame.bean.OperatorPreloadModel;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_user.activity.info.UserInfoActivity;

public final class NoticeDialogBinder2 extends OnBindView<CustomDialog> {
    public final int actionType;
    public final String tipsText;
    public final String cancelText;
    public final String confirmText;
    public final String contentText;
    public final Object target;
    public final Object payload;
    /**
     * Not inspected here; the three extra codes pass unchanged to AdminBlockClickListener.
     */
    public final int extraCode1;
    public final int extraCode2;
    public final int extraCode3;

    /**
     * layoutResId goes straight to OnBindView and must contain the views that
     * DialogLayoutCustomNoticeBinding.bind expects; actionType comes last in the argument list.
     */
    public NoticeDialogBinder2(String tipsText, String cancelText, String confirmText,
                               String contentText, int layoutResId,
                               Object target, Object payload, int extraCode1, int extraCode2, int extraCode3, int actionType) {
        super(layoutResId);
        this.actionType = actionType;
        this.tipsText = tipsText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.target = target;
        this.payload = payload;
        this.extraCode1 = extraCode1;
        this.extraCode2 = extraCode2;
        this.extraCode3 = extraCode3;
    }

    // actionType 0: room detail notice; any other value: user info notice
    @Override
    public void onBind(CustomDialog dialog, View v) {
        switch (this.actionType) {
            case 0 -> {
                DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);
                binding.tipsTextView.setText(tipsText);
                binding.cancelTextView.setText(cancelText);
                // Id 12 makes DialogDismissListener dismiss without navigating.
                binding.cancelTextView.setOnClickListener(new DialogDismissListener(dialog, 12));
                binding.confirmTextView.setText(confirmText);
                // The trailing 0 mirrors this branch's actionType and pairs with the fragment and
                // OperatorPreloadModel casts.
                binding.confirmTextView.setOnClickListener(new AdminBlockClickListener(dialog, (BaseRoomDetailFragment) target, (OperatorPreloadModel) payload, extraCode1, extraCode2, extraCode3, 0));
                binding.contentTextView.setText(contentText);
            }
            default -> {
                DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);
                binding.tipsTextView.setText(tipsText);
                binding.cancelTextView.setText(cancelText);
                // Id 19 likewise only dismisses.
                binding.cancelTextView.setOnClickListener(new DialogDismissListener(dialog, 19));
                binding.confirmTextView.setText(confirmText);
                // The mode passed on here is 1 whichever non-zero actionType was given, so values
                // such as 1 and 7 behave the same.
                binding.confirmTextView.setOnClickListener(new AdminBlockClickListener(dialog, (UserInfoActivity) target, (UserInfo) payload, extraCode1, extraCode2, extraCode3, 1));
                binding.contentTextView.setText(contentText);
            }
        }
    }
}
