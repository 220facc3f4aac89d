/*
 * Binds the reduced medal dialog layout, whose resource name is
 * dialog_layout_medal_info_withou_time, to four typed child views: the close icon, the SVGA
 * animation and the medal name and description. inflate creates the layout without a parent and
 * calls bind, which finds six ids in order, throws on the first one missing and casts the root to
 * ConstraintLayout. Its lookups are a subset of those in DialogLayoutMedalInfoBinding, with no
 * time or question-mark views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLayoutMedalInfoWithoutTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final AppCompatTextView medalDescription;

  @NonNull
  public final AppCompatTextView medalName;

  public DialogLayoutMedalInfoWithoutTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull SVGAImageView svgaImage,
      @NonNull AppCompatTextView medalDescription, @NonNull AppCompatTextView medalName) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.svgaImage = svgaImage;
    this.medalDescription = medalDescription;
    this.medalName = medalName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutMedalInfoWithoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to any parent, so the caller decides where it is shown.
    return bind(inflater.inflate(R.layout.dialog_layout_medal_info_withou_time, null, false));
  }

  @NonNull
  public static DialogLayoutMedalInfoWithoutTimeBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported by its id.
    int id;
    // id tracks the id being searched, so after a break the exception can name it.
    missingId: {
      // iv_background and iv_background_border are required for bind to succeed but are not
      // exposed as fields.
      id = R.id.iv_background;
      AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_background_border;
      AppCompatImageView ivBackgroundBorder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundBorder == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Must be an SVGAImageView; a different class under this id throws ClassCastException
      // instead of the missing-view exception.
      id = R.id.svga_image_view;
      SVGAImageView svgaImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tv_medal_description;
      AppCompatTextView medalDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (medalDescription == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      AppCompatTextView medalName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (medalName == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded.
      return new DialogLayoutMedalInfoWithoutTimeBinding((ConstraintLayout) rootView, closeIcon,
          svgaImage, medalDescription, medalName);
    }
    // Example: if svga_image_view is absent, the lookups stop after iv_close and the message names
    // R.id.svga_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
