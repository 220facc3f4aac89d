/*
 * Fills the notice layout for a permission prompt and points its confirm button at the camera
 * permission's settings page. DialogX calls the generic onBind, which casts the dialog to
 * CustomDialog and hands it to the typed onBind. That method binds the layout, sets the title,
 * body and both button texts, and makes cancel only dismiss. Confirm gets a
 * PermissionRequestClickListener for android.permission.CAMERA, with kind 0 when this binder's
 * kind is 0 and 1 for any other value.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;

public final class PermissionNoticeDialogBinder extends OnBindView {

    /**
     * Only 0 is told apart; any other number behaves as 1.
     */
    public final int kind;
    public final String tips;
    public final String content;
    public final String cancelText;
    public final String confirmText;
    public final FragmentActivity activity;

    /**
     * content arrives after both button labels in the argument list, so swapping the arguments
     * puts the wrong text in the wrong view.
     */
    public PermissionNoticeDialogBinder(String tips, String cancelText, String confirmText, String content, int layoutResId, FragmentActivity activity, int kind) {
        super(layoutResId);
        this.kind = kind;
        this.tips = tips;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.content = content;
        this.activity = activity;
    }

    /**
     * The permission string is fixed here, so this binder always targets the camera permission
     * whatever the body text says.
     */
    public void onBind(CustomDialog dialog, View v) {
        switch (this.kind) {
            case 0:
                DialogLayoutCustomNoticeBinding binding0 = DialogLayoutCustomNoticeBinding.bind(v);
                binding0.tipsTextView.setText(this.tips);
                binding0.cancelTextView.setText(this.cancelText);
                binding0.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding0.confirmTextView.setText(this.confirmText);
                binding0.confirmTextView.setOnClickListener(new PermissionRequestClickListener(dialog, this.activity, "android.permission.CAMERA", 0));
                binding0.contentTextView.setText(this.content);
                return;
            default:
                DialogLayoutCustomNoticeBinding binding1 = DialogLayoutCustomNoticeBinding.bind(v);
                binding1.tipsTextView.setText(this.tips);
                binding1.cancelTextView.setText(this.cancelText);
                binding1.cancelTextView.setOnClickListener(clicked -> dialog.dismiss());
                binding1.confirmTextView.setText(this.confirmText);
                // For example, kind 5 falls to default and passes kind 1 to the listener.
                binding1.confirmTextView.setOnClickListener(new PermissionRequestClickListener(dialog, this.activity, "android.permission.CAMERA", 1));
                binding1.contentTextView.setText(this.content);
                return;
        }
    }

    /**
     * The cast assumes the binder is shown through CustomDialog, as CameraPermissionCallback does.
     */
    @Override
    public void onBind(Object o, View v) {
        switch (this.kind) {
            case 0:
                onBind((CustomDialog) o, v);
                return;
            default:
                onBind((CustomDialog) o, v);
                return;
        }
    }
}
