/*
 * Binds the medal details top header layout to its question-mark icon and two custom medal views,
 * MedalSeatsView and MedalUserInfoView. inflate creates the layout without a parent and passes the
 * root to bind, which checks four ids in order, throws a NullPointerException naming the first
 * absent one, and casts the root to ConstraintLayout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_user.widget.medal.MedalSeatsView;
import com.elronor.wego_user.widget.medal.MedalUserInfoView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutWidgetMedalDetailsTopHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView questionMarkIcon;

  /**
   * Bound from R.id.medal_seats_view; the lookup casts to MedalSeatsView, so the layout must
   * declare that class under this id.
   */
  @NonNull
  public final MedalSeatsView medalSeatsView;

  @NonNull
  public final MedalUserInfoView medalUserInfoView;

  public LayoutWidgetMedalDetailsTopHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView questionMarkIcon, @NonNull MedalSeatsView medalSeatsView,
      @NonNull MedalUserInfoView medalUserInfoView) {
    this.rootView = rootView;
    this.questionMarkIcon = questionMarkIcon;
    this.medalSeatsView = medalSeatsView;
    this.medalUserInfoView = medalUserInfoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetMedalDetailsTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_widget_medal_details_top_header, null, false));
  }

  @NonNull
  public static LayoutWidgetMedalDetailsTopHeaderBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported by its id.
    int id;
    // Setting id before every search lets the code after the block report whichever id failed.
    missingId: {
      id = R.id.iv_question_mark;
      AppCompatImageView questionMarkIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (questionMarkIcon == null) {
        break missingId;
      }

      id = R.id.medal_seats_view;
      MedalSeatsView medalSeatsView = (MedalSeatsView) ViewBindings.findChildViewById(rootView, id);
      if (medalSeatsView == null) {
        break missingId;
      }

      id = R.id.medal_user_info_view;
      MedalUserInfoView medalUserInfoView = (MedalUserInfoView) ViewBindings.findChildViewById(rootView, id);
      if (medalUserInfoView == null) {
        break missingId;
      }

      // tv_special_medal_title must exist for bind to succeed but is not stored in a field.
      id = R.id.tv_special_medal_title;
      AppCompatTextView tvSpecialMedalTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialMedalTitle == null) {
        break missingId;
      }

      return new LayoutWidgetMedalDetailsTopHeaderBinding((ConstraintLayout) rootView,
          questionMarkIcon, medalSeatsView, medalUserInfoView);
    }
    // Example: with medal_user_info_view missing, the first two lookups succeed, id is
    // R.id.medal_user_info_view, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
