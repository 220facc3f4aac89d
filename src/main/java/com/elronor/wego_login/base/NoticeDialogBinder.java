/*
 * Fills a custom notice dialog's layout when DialogX binds it, putting the tips, cancel, confirm
 * and content texts into the views of DialogLayoutCustomNoticeBinding. Cancel dismisses the
 * dialog. Confirm gets a GooglePlayRedirectListener that opens the Play Store search from the
 * activity and then dismisses the dialog. The layout resource id is passed to the OnBindView
 * superclass, and the view handed to onBind is bound as the notice layout.
 */
package com.elronor.wego_login.base;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.common_base.base.activity.BaseMvpActivity;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;

public final class NoticeDialogBinder extends OnBindView {
  public final BaseMvpActivity activity;

  public final String cancelText;

  public final String confirmText;

  public final String contentText;

  public final String tipsText;

  public final int kind;

  /**
   * Texts are kept as given and applied only when onBind runs.
   */
  public NoticeDialogBinder(String tipsText, String cancelText, String confirmText, String contentText, int layoutResId, BaseMvpActivity baseMvpActivity, int kind) {
    super(layoutResId);
    this.kind = kind;
    this.tipsText = tipsText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.activity = baseMvpActivity;
  }

  @Override
  public void onBind(Object dialog, View v) {
    // The generic callback casts the dialog object to CustomDialog and delegates to the typed
    // overload, so a dialog of another type fails with ClassCastException.
    switch (this.kind) {
      case 0:
        onBind((CustomDialog) dialog, v);
        return;
      default:
        onBind((CustomDialog) dialog, v);
        return;
    }
  }

  public void onBind(final CustomDialog dialog, View v) {
    int kind = this.kind;
    String contentText = this.contentText;
    BaseMvpActivity baseMvpActivity = this.activity;
    String confirmText = this.confirmText;
    String cancelText = this.cancelText;
    String tipsText = this.tipsText;
    switch (kind) {
      case 0:
        {
          DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);
          binding.tipsTextView.setText(tipsText);
          binding.cancelTextView.setText(cancelText);
          binding.cancelTextView.setOnClickListener(view -> dialog.dismiss());
          binding.confirmTextView.setText(confirmText);
          // Binder kind 0 hands the listener kind 0, and other kinds hand it kind 1; both listener
          // kinds behave the same.
          binding.confirmTextView.setOnClickListener(new GooglePlayRedirectListener(dialog, baseMvpActivity, 0));
          binding.contentTextView.setText(contentText);
          return;
        }
      default:
        {
          DialogLayoutCustomNoticeBinding binding = DialogLayoutCustomNoticeBinding.bind(v);
          binding.tipsTextView.setText(tipsText);
          binding.cancelTextView.setText(cancelText);
          binding.cancelTextView.setOnClickListener(view -> dialog.dismiss());
          binding.confirmTextView.setText(confirmText);
          binding.confirmTextView.setOnClickListener(new GooglePlayRedirectListener(dialog, baseMvpActivity, 1));
          binding.contentTextView.setText(contentText);
          return;
        }
    }
  }
}
