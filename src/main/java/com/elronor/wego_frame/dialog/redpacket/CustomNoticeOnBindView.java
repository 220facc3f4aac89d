/*
 * Fills the shared custom-notice layout whenever a DialogX CustomDialog binds its view. Every
 * branch sets the title, message and both button texts the same way; the branches differ only in
 * how the two buttons are wired. Codes 0 to 3 hand each button its own DismissDialogListener code,
 * codes 4 and 5 simply dismiss the dialog, and any other code uses DialogButtonClickListener with
 * 0 for cancel and 1 for confirm. The layout id goes to the OnBindView superclass, and onBind
 * receives the inflated view.
 */
package com.elronor.wego_frame.dialog.redpacket;

import com.elronor.wego_frame.activity.DismissDialogListener;
import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;
import com.caltevex.activity.details.DialogButtonClickListener;

/**
 * 自定义通知弹窗布局
 */
public final class CustomNoticeOnBindView extends OnBindView<CustomDialog> {

    /**
     * v must contain the custom-notice layout's ids, otherwise
     * DialogLayoutCustomNoticeBinding.bind throws before any text is set.
     */
    @Override
    public void onBind(CustomDialog dialog, View v) {
        switch (action) {
            case 0: {
                DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);
                binding.tipsTextView.setText(tips);
                binding.cancelTextView.setText(cancelStr);
                // Cancel and confirm get separate codes, here 7 and 8; cases 1 to 3 use 13/14,
                // 15/16 and 17/18, and DismissDialogListener decides what each code does.
                binding.cancelTextView.setOnClickListener(new DismissDialogListener(dialog, 7));
                binding.confirmTextView.setText(sureStr);
                binding.confirmTextView.setOnClickListener(new DismissDialogListener(dialog, 8));
                binding.contentTextView.setText(content);

                break;
            }
            case 1: {
                DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);
                binding.tipsTextView.setText(tips);
                binding.cancelTextView.setText(cancelStr);
                binding.cancelTextView.setOnClickListener(new DismissDialogListener(dialog, 13));
                binding.confirmTextView.setText(sureStr);
                binding.confirmTextView.setOnClickListener(new DismissDialogListener(dialog, 14));
                binding.contentTextView.setText(content);

                break;
            }
            case 2: {
                DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);
                binding.tipsTextView.setText(tips);
                binding.cancelTextView.setText(cancelStr);
                binding.cancelTextView.setOnClickListener(new DismissDialogListener(dialog, 15));
                binding.confirmTextView.setText(sureStr);
                binding.confirmTextView.setOnClickListener(new DismissDialogListener(dialog, 16));
                binding.contentTextView.setText(content);

                break;
            }
            case 3: {
                DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);
                binding.tipsTextView.setText(tips);
                binding.cancelTextView.setText(cancelStr);
                binding.cancelTextView.setOnClickListener(new DismissDialogListener(dialog, 17));
                binding.confirmTextView.setText(sureStr);
                binding.confirmTextView.setOnClickListener(new DismissDialogListener(dialog, 18));
                binding.contentTextView.setText(content);

                break;
            }
            case 4: {
                DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);
                binding.tipsTextView.setText(tips);
                binding.cancelTextView.setText(cancelStr);
                // Both buttons only close the dialog, so the caller gets no signal of which one
                // was pressed.
                binding.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding.confirmTextView.setText(sureStr);
                binding.confirmTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding.contentTextView.setText(content);

                break;
            }
            // Behaves exactly like case 4.
            case 5: {
                DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);
                binding.tipsTextView.setText(tips);
                binding.cancelTextView.setText(cancelStr);
                binding.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding.confirmTextView.setText(sureStr);
                binding.confirmTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding.contentTextView.setText(content);
                break;
            }
            // Reached by any code outside 0 to 5, such as 6 or -1.
            default: {
                DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);
                binding.tipsTextView.setText(tips);
                binding.cancelTextView.setText(cancelStr);
                binding.cancelTextView.setOnClickListener(new DialogButtonClickListener(dialog, 0));
                binding.confirmTextView.setText(sureStr);
                binding.confirmTextView.setOnClickListener(new DialogButtonClickListener(dialog, 1));
                binding.contentTextView.setText(content);

                break;
            }
        }
    }

    /**
     * Fixed at construction; it picks the onBind branch each time the view is bound.
     */
    private final int action;
    private final String tips;
    private final String cancelStr;
    /**
     * Text for the confirm button, while tips fills the title view.
     */
    private final String sureStr;
    private final String content;

    /**
     * The argument order is title, cancel label, confirm label, message, then the layout id for
     * the superclass and the action code.
     */
    public CustomNoticeOnBindView(String tips, String cancelStr, String sureStr, String content, int layout, int action) {
        super(layout);
        this.action = action;
        this.tips = tips;
        this.cancelStr = cancelStr;
        this.sureStr = sureStr;
        this.content = content;
    }
}
