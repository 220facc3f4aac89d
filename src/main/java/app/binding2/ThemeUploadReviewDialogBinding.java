/*
 * Binds the theme upload review dialog inflated from dialog_layout_theme_upload_review. bind finds
 * the confirm text, content text and upload image, then stores all three with the root
 * ConstraintLayout. It shares the confirm_text_view and content_text_view ids with the upload
 * dialog layout, and each binding resolves them only within its own root.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class ThemeUploadReviewDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DrawableTextView confirmTextView;

  @NonNull
  public final AppCompatTextView contentTextView;

  @NonNull
  public final AppCompatImageView uploadImageView;

  /**
   * Parameters come in a different order from the fields (image, content, root, then confirm), so
   * direct callers must pass the root third.
   */
  public ThemeUploadReviewDialogBinding(@NonNull AppCompatImageView uploadImageView,
      @NonNull AppCompatTextView contentTextView, @NonNull ConstraintLayout root,
      @NonNull DrawableTextView confirmTextView) {
    this.root = root;
    this.confirmTextView = confirmTextView;
    this.contentTextView = contentTextView;
    this.uploadImageView = uploadImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ThemeUploadReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_layout_theme_upload_review, null, false);
    return bind(view);
  }

  @NonNull
  public static ThemeUploadReviewDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup; with uploadImageView missing, the message names that
    // id.
    missingId: {
      id = R.id.confirm_text_view;
      DrawableTextView confirmTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      AppCompatTextView contentTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.uploadImageView;
      AppCompatImageView uploadImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadImageView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with the root cast to ConstraintLayout in
      // third place; any other root type throws ClassCastException.
      return new ThemeUploadReviewDialogBinding(uploadImageView, contentTextView,
          (ConstraintLayout) rootView, confirmTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
