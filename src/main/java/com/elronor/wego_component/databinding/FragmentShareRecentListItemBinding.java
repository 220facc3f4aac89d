/*
 * Binds the share recent list item, a ConstraintLayout with six required children: a
 * ShapeableImageView, a DrawableTextView, two AppCompatTextViews, an AppCompatImageView and the
 * project's UserGenderView. inflate hands the new root to bind, which resolves the children one id
 * at a time. bind either returns a holder with every field set or throws naming the first id it
 * could not find. Field names are camelCase forms of the snake_case ids, so renaming a layout id
 * must be matched in bind's lookups.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;
import com.elronor.wego_component.widget.gender.UserGenderView;

import androidx.viewbinding.ViewBindings;

public final class FragmentShareRecentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final DrawableTextView shareBackgroundTextView;

  @NonNull
  public final AppCompatTextView shareNickTextView;

  @NonNull
  public final AppCompatImageView shareRecentListCountryFlagImageView;

  @NonNull
  public final AppCompatTextView shareToTextView;

  /**
   * Despite the TextView suffix in its name, this field is typed UserGenderView, and bind casts to
   * that type.
   */
  @NonNull
  public final UserGenderView userGenderBackgroundTextView;

  private FragmentShareRecentListItemBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ShapeableImageView avatarImageView,
                                             @NonNull DrawableTextView shareBackgroundTextView,
                                             @NonNull AppCompatTextView shareNickTextView,
                                             @NonNull AppCompatImageView shareRecentListCountryFlagImageView,
                                             @NonNull AppCompatTextView shareToTextView,
                                             @NonNull UserGenderView userGenderBackgroundTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.shareBackgroundTextView = shareBackgroundTextView;
    this.shareNickTextView = shareNickTextView;
    this.shareRecentListCountryFlagImageView = shareRecentListCountryFlagImageView;
    this.shareToTextView = shareToTextView;
    this.userGenderBackgroundTextView = userGenderBackgroundTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareRecentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareRecentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the explicit addView below does the attaching.
    // Passing attachToParent true with a null parent throws on that call.
    View root = inflater.inflate(R.layout.fragment_share_recent_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareRecentListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_image_view;
      // Lookups run in the order the fields are declared; the first null jumps to the exception
      // with its id still held in id.
      ShapeableImageView avatarImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.share_background_text_view;
      DrawableTextView shareBackgroundTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.share_nick_text_view;
      AppCompatTextView shareNickTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareNickTextView == null) {
        break missingId;
      }

      id = R.id.share_recent_list_country_flag_image_view;
      AppCompatImageView shareRecentListCountryFlagImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareRecentListCountryFlagImageView == null) {
        break missingId;
      }

      id = R.id.share_to_text_view;
      AppCompatTextView shareToTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareToTextView == null) {
        break missingId;
      }

      id = R.id.user_gender_background_text_view;
      // The cast requires the view under this id to be a UserGenderView or a subclass of it. A
      // view of another class throws ClassCastException instead of the missing-id exception.
      UserGenderView userGenderBackgroundTextView = (UserGenderView) ViewBindings.findChildViewById(rootView, id);
      if (userGenderBackgroundTextView == null) {
        break missingId;
      }

      return new FragmentShareRecentListItemBinding((ConstraintLayout) rootView, avatarImageView,
          shareBackgroundTextView, shareNickTextView, shareRecentListCountryFlagImageView,
          shareToTextView, userGenderBackgroundTextView);
    }
    // getResourceName turns the int id into its full resource name, so the message reads as a
    // package:id/share_to_text_view style string rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
