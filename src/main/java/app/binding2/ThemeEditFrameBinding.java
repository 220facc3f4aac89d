/*
 * Binds the theme editing screen inflated from activity_room_frame_theme_edit: inflate creates the
 * view tree and bind checks five children before wrapping it. The theme image, toolbar, pay text
 * and upload text are kept as fields with the root ConstraintLayout, while the upload label text
 * view is only required to exist. A missing child stops bind with a NullPointerException naming
 * the first id not found.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class ThemeEditFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found through iv_choose_your_theme; as a ShapeableImageView, it takes its shape and stroke
   * from Material shape attributes.
   */
  @NonNull
  public final ShapeableImageView themeImageView;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final AppCompatTextView uploadPayTextView;

  @NonNull
  public final AppCompatTextView uploadThemeTextView;

  public ThemeEditFrameBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView themeImageView, @NonNull AppToolBar toolbar,
      @NonNull AppCompatTextView uploadPayTextView, @NonNull AppCompatTextView uploadThemeTextView) {
    this.root = root;
    this.themeImageView = themeImageView;
    this.toolbar = toolbar;
    this.uploadPayTextView = uploadPayTextView;
    this.uploadThemeTextView = uploadThemeTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ThemeEditFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is not attached to any parent; the caller places getRoot() itself.
    View view = inflater.inflate(R.layout.activity_room_frame_theme_edit, null, false);
    return bind(view);
  }

  @NonNull
  public static ThemeEditFrameBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the throw after a break reports exactly the view
    // that failed, such as tv_upload_pay if only that one is absent.
    missingId: {
      id = R.id.iv_choose_your_theme;
      ShapeableImageView themeImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Presence check only: the label is not stored, but bind fails without it.
      id = R.id.tv_upload_label;
      AppCompatTextView uploadLabelTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadLabelTextView == null) {
        break missingId;
      }

      id = R.id.tv_upload_pay;
      AppCompatTextView uploadPayTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadPayTextView == null) {
        break missingId;
      }

      id = R.id.tv_upload_theme;
      AppCompatTextView uploadThemeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadThemeTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ThemeEditFrameBinding((ConstraintLayout) rootView, themeImageView, toolbar,
          uploadPayTextView, uploadThemeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
