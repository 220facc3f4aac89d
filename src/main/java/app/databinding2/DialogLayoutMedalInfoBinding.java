/*
 * Binds the medal information dialog layout, dialog_layout_medal_info, to typed fields for its
 * close and question-mark icons, the SVGA animation view and five text views for name,
 * description, obtain time and expiry. inflate creates the layout with no parent and passes the
 * root to bind; bind looks up twelve ids one by one, keeps eight of them, and throws a
 * NullPointerException naming the first id it cannot find. The root is cast to ConstraintLayout
 * only after every lookup has succeeded.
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

public final class DialogLayoutMedalInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView questionMarkIcon;

  /**
   * Bound from R.id.svga_image_view; the layout must declare an SVGAImageView from the SVGA player
   * library under this id, or the cast in bind throws.
   */
  @NonNull
  public final SVGAImageView svgaImage;

  /**
   * expiredTime and expiredTimeTitle come from tv_expired_time and tv_expired_time_title.
   */
  @NonNull
  public final AppCompatTextView expiredTime;

  @NonNull
  public final AppCompatTextView expiredTimeTitle;

  @NonNull
  public final AppCompatTextView medalDescription;

  /**
   * medalName and medalDescription come from tv_medal_name and tv_medal_description.
   */
  @NonNull
  public final AppCompatTextView medalName;

  /**
   * Bound from R.id.tv_obtain_time; its label view tv_obtain_time_title is required by bind but
   * has no field.
   */
  @NonNull
  public final AppCompatTextView obtainTime;

  public DialogLayoutMedalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView questionMarkIcon,
      @NonNull SVGAImageView svgaImage, @NonNull AppCompatTextView expiredTime,
      @NonNull AppCompatTextView expiredTimeTitle, @NonNull AppCompatTextView medalDescription,
      @NonNull AppCompatTextView medalName, @NonNull AppCompatTextView obtainTime) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.questionMarkIcon = questionMarkIcon;
    this.svgaImage = svgaImage;
    this.expiredTime = expiredTime;
    this.expiredTimeTitle = expiredTimeTitle;
    this.medalDescription = medalDescription;
    this.medalName = medalName;
    this.obtainTime = obtainTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutMedalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the returned root is detached, and its layout_*
    // attributes are not applied as LayoutParams.
    return bind(inflater.inflate(R.layout.dialog_layout_medal_info, null, false));
  }

  @NonNull
  public static DialogLayoutMedalInfoBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported by its id.
    int id;
    // id is assigned before each search so a break leaves it naming the missing view; searches run
    // in alphabetical order of id name, which fixes which id is reported when several are absent.
    missingId: {
      // The two background images and the time background are checked for presence only and are
      // not kept in fields.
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

      // The search runs only under the rootView passed to bind, so the same id name used in
      // another layout does not clash with this one.
      id = R.id.iv_question_mark;
      AppCompatImageView questionMarkIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (questionMarkIcon == null) {
        break missingId;
      }

      id = R.id.iv_time_background;
      AppCompatImageView ivTimeBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimeBackground == null) {
        break missingId;
      }

      id = R.id.svga_image_view;
      SVGAImageView svgaImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tv_expired_time;
      AppCompatTextView expiredTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (expiredTime == null) {
        break missingId;
      }

      id = R.id.tv_expired_time_title;
      AppCompatTextView expiredTimeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (expiredTimeTitle == null) {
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

      id = R.id.tv_obtain_time;
      AppCompatTextView obtainTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (obtainTime == null) {
        break missingId;
      }

      id = R.id.tv_obtain_time_title;
      AppCompatTextView tvObtainTimeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvObtainTimeTitle == null) {
        break missingId;
      }

      // Reached after all twelve views were found; closeIcon is iv_close and questionMarkIcon is
      // iv_question_mark.
      return new DialogLayoutMedalInfoBinding((ConstraintLayout) rootView, closeIcon,
          questionMarkIcon, svgaImage, expiredTime, expiredTimeTitle, medalDescription, medalName,
          obtainTime);
    }
    // Example: a layout without tv_obtain_time_title passes eleven lookups, then id holds
    // R.id.tv_obtain_time_title and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
