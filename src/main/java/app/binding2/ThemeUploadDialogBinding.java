package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import util.ViewFinder;

/**
 * Dialog binding. The content text view is required by bind but is not exposed. Cancel, confirm
 * and tips are kept as fields.
 */
public final class ThemeUploadDialogBinding implements j1.a {
  @NonNull
  public final ConstraintLayout root;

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

  /**
   * Inflated without a parent, so the dialog root's own layout_ attributes are not applied here.
   */
  @NonNull
  public static ThemeUploadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_layout_theme_upload, null, false);
    return bind(view);
  }

  /**
   * The lookup order decides which id is reported when several are missing. The block exits at the
   * first null, so only that one is named.
   */
  @NonNull
  public static ThemeUploadDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.cancel_text_view;
      DrawableTextView cancelTextView = (DrawableTextView) ViewFinder.findChildView(id, rootView);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.ViewIds.confirm_text_view;
      DrawableTextView confirmTextView = (DrawableTextView) ViewFinder.findChildView(id, rootView);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.ViewIds.content_text_view;
      AppCompatTextView contentTextView = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.ViewIds.tips_text_view;
      AppCompatTextView tipsTextView = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (tipsTextView == null) {
        break missingId;
      }

      // The root cast runs after all four children are found. If the root changes type, this
      // throws ClassCastException.
      return new ThemeUploadDialogBinding((ConstraintLayout) rootView, cancelTextView,
          confirmTextView, tipsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
