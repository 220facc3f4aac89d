/*
 * Binds the item_user_info_game_detail layout, a ConstraintLayout with six required children: two
 * AppCompatTextViews, three DrawableTextViews and one AppCompatImageView. inflate builds the root
 * without attaching it, optionally adds it to the parent, and passes it to bind. bind fetches each
 * child in a fixed order and throws on the first absent id. Every field is final, so a new root
 * view needs a new binding; an existing one cannot be re-pointed.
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

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class ItemUserInfoGameDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView lorradorGameRecordRateTitleTextView;

  @NonNull
  public final DrawableTextView lorradorRecordBackgroundTextView;

  @NonNull
  public final AppCompatImageView lorradorRecordLogoImageView;

  @NonNull
  public final DrawableTextView lorradorRecordRateTextView;

  @NonNull
  public final DrawableTextView lorradorRecordTotalTextView;

  @NonNull
  public final AppCompatTextView lorradorRecordTotalTitleTextView;

  private ItemUserInfoGameDetailBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatTextView lorradorGameRecordRateTitleTextView,
                                        @NonNull DrawableTextView lorradorRecordBackgroundTextView,
                                        @NonNull AppCompatImageView lorradorRecordLogoImageView,
                                        @NonNull DrawableTextView lorradorRecordRateTextView,
                                        @NonNull DrawableTextView lorradorRecordTotalTextView,
                                        @NonNull AppCompatTextView lorradorRecordTotalTitleTextView) {
    this.rootView = rootView;
    this.lorradorGameRecordRateTitleTextView = lorradorGameRecordRateTitleTextView;
    this.lorradorRecordBackgroundTextView = lorradorRecordBackgroundTextView;
    this.lorradorRecordLogoImageView = lorradorRecordLogoImageView;
    this.lorradorRecordRateTextView = lorradorRecordRateTextView;
    this.lorradorRecordTotalTextView = lorradorRecordTotalTextView;
    this.lorradorRecordTotalTitleTextView = lorradorRecordTotalTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it to parent. addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_info_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoGameDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that at the break it names the view that was not
      // found. For example, if the logo image is absent, id equals
      // R.id.lorrador_record_logo_image_view and the last three lookups are skipped.
      id = R.id.lorrador_game_record_rate_title_text_view;
      AppCompatTextView lorradorGameRecordRateTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameRecordRateTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_record_background_text_view;
      // Three of the six children are DrawableTextViews. Each cast throws ClassCastException if
      // the layout puts another view type under the id, which is separate from the null branch.
      DrawableTextView lorradorRecordBackgroundTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorRecordBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_record_logo_image_view;
      AppCompatImageView lorradorRecordLogoImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorRecordLogoImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_record_rate_text_view;
      DrawableTextView lorradorRecordRateTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorRecordRateTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_record_total_text_view;
      DrawableTextView lorradorRecordTotalTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorRecordTotalTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_record_total_title_text_view;
      AppCompatTextView lorradorRecordTotalTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorRecordTotalTitleTextView == null) {
        break missingId;
      }

      // This is reached only when all six lookups return non-null, so every field of the new
      // binding is non-null, matching the @NonNull annotations.
      return new ItemUserInfoGameDetailBinding((ConstraintLayout) rootView,
          lorradorGameRecordRateTitleTextView, lorradorRecordBackgroundTextView,
          lorradorRecordLogoImageView, lorradorRecordRateTextView, lorradorRecordTotalTextView,
          lorradorRecordTotalTitleTextView);
    }
    // getResourceName converts the int id into its package:type/name form for the message. The
    // thrown type is NullPointerException, not an exception specific to missing views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
