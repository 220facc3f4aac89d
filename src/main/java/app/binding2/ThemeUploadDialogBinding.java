/*
 * Binds the theme upload dialog inflated from dialog_layout_theme_upload. bind checks the cancel,
 * confirm, content and tips views in that order and keeps all but the content text with the root
 * ConstraintLayout. The first missing one ends bind with a NullPointerException that carries its
 * resource name.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class ThemeUploadDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Cancel and confirm are both DrawableTextViews told apart only by id, so their ids decide which
   * field each button lands in.
   */
  @NonNull
  public final DrawableTextView cancelTextView;

  @NonNull
  public final DrawableTextView confirmTextView;

  @NonNull
  public final AppCompatTextView tipsTextView;

  public ThemeUploadDialogBinding(@NonNull ConstraintLayout root,
      @NonNull DrawableTextView cancelTextView, @NonNull DrawableTextView confirmTextView,
      @NonNull AppCompatTextView tipsTextView) {
    this.root = root;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.tipsTextView = tipsTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ThemeUploadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the dialog code must set getRoot() as its content; layout params
    // on the root are not applied until then.
    View view = inflater.inflate(R.layout.dialog_layout_theme_upload, null, false);
    return bind(view);
  }

  @NonNull
  public static ThemeUploadDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_text_view;
      DrawableTextView cancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.confirm_text_view;
      DrawableTextView confirmTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      // content_text_view must exist for bind to succeed, though this binding keeps no field for
      // it; the review dialog binding does keep the same id.
      id = R.id.content_text_view;
      AppCompatTextView contentTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.tips_text_view;
      AppCompatTextView tipsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      return new ThemeUploadDialogBinding((ConstraintLayout) rootView, cancelTextView,
          confirmTextView, tipsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
