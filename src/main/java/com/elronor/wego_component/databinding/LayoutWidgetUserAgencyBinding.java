/*
 * Gathers typed references to twelve named views of a user-agency details layout. They include a
 * constraint Group, a shapeable avatar image, a PrettyNoView, a MarqueeTextView, two plain View
 * dividers and several text and image views. inflate attaches the layout's views directly to the
 * given parent and passes that parent to bind, so the parent becomes the binding's root. bind
 * resolves the ids one at a time in a fixed order and constructs the holder only after every
 * lookup succeeds. The first failed lookup ends the search and raises a NullPointerException
 * naming that id.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.R;
import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.elronor.wego_component.widget.prettyno.PrettyNoView;

import androidx.viewbinding.ViewBindings;

public final class LayoutWidgetUserAgencyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * ConstraintLayout applies this Group's visibility to the views it references, so hiding it
   * hides that set of views together.
   */
  @NonNull
  public final Group groupHeader;

  @NonNull
  public final ShapeableImageView userAgencyDetailsAvatarImageView;

  @NonNull
  public final AppCompatTextView userAgencyDetailsCenterTextView;

  @NonNull
  public final AppCompatImageView userAgencyDetailsContentImageView;

  /**
   * Typed as plain View because bind stores the lookup result without a cast, so any view type
   * under this id passes; the same holds for the number divider.
   */
  @NonNull
  public final View userAgencyDetailsDividerId;

  @NonNull
  public final View userAgencyDetailsDividerNumber;

  @NonNull
  public final AppCompatImageView userAgencyDetailsHeadWearImageView;

  /**
   * bind casts the lookup to PrettyNoView, so a view of another type under this id throws
   * ClassCastException rather than the missing-view exception. The name view's MarqueeTextView
   * cast behaves the same way.
   */
  @NonNull
  public final PrettyNoView userAgencyDetailsIdTextView;

  @NonNull
  public final MarqueeTextView userAgencyDetailsNameTextView;

  @NonNull
  public final AppCompatImageView userAgencyDetailsNationFlagImageView;

  @NonNull
  public final AppCompatTextView userAgencyDetailsNumberTextView;

  @NonNull
  public final AppCompatTextView userAgencyDetailsTitle;

  private LayoutWidgetUserAgencyBinding(@NonNull View rootView, @NonNull Group groupHeader,
      @NonNull ShapeableImageView userAgencyDetailsAvatarImageView,
      @NonNull AppCompatTextView userAgencyDetailsCenterTextView,
      @NonNull AppCompatImageView userAgencyDetailsContentImageView,
      @NonNull View userAgencyDetailsDividerId, @NonNull View userAgencyDetailsDividerNumber,
      @NonNull AppCompatImageView userAgencyDetailsHeadWearImageView,
      @NonNull PrettyNoView userAgencyDetailsIdTextView,
      @NonNull MarqueeTextView userAgencyDetailsNameTextView,
      @NonNull AppCompatImageView userAgencyDetailsNationFlagImageView,
      @NonNull AppCompatTextView userAgencyDetailsNumberTextView,
      @NonNull AppCompatTextView userAgencyDetailsTitle) {
    this.rootView = rootView;
    this.groupHeader = groupHeader;
    this.userAgencyDetailsAvatarImageView = userAgencyDetailsAvatarImageView;
    this.userAgencyDetailsCenterTextView = userAgencyDetailsCenterTextView;
    this.userAgencyDetailsContentImageView = userAgencyDetailsContentImageView;
    this.userAgencyDetailsDividerId = userAgencyDetailsDividerId;
    this.userAgencyDetailsDividerNumber = userAgencyDetailsDividerNumber;
    this.userAgencyDetailsHeadWearImageView = userAgencyDetailsHeadWearImageView;
    this.userAgencyDetailsIdTextView = userAgencyDetailsIdTextView;
    this.userAgencyDetailsNameTextView = userAgencyDetailsNameTextView;
    this.userAgencyDetailsNationFlagImageView = userAgencyDetailsNationFlagImageView;
    this.userAgencyDetailsNumberTextView = userAgencyDetailsNumberTextView;
    this.userAgencyDetailsTitle = userAgencyDetailsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetUserAgencyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labelled block to one shared throw below, with id still
    // holding the id whose lookup failed.
    missingId: {
      // Lookup order decides the message: if group_header and a later view are both absent, only
      // group_header is reported.
      id = R.id.group_header;
      Group groupHeader = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.user_agency_details_avatar_image_view;
      ShapeableImageView userAgencyDetailsAvatarImageView =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (userAgencyDetailsAvatarImageView == null) {
        break missingId;
      }

      id = R.id.user_agency_details_center_text_view;
      AppCompatTextView userAgencyDetailsCenterTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userAgencyDetailsCenterTextView == null) {
        break missingId;
      }

      id = R.id.user_agency_details_content_image_view;
      AppCompatImageView userAgencyDetailsContentImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userAgencyDetailsContentImageView == null) {
        break missingId;
      }

      id = R.id.user_agency_details_divider_id;
      View userAgencyDetailsDividerId = ViewBindings.findChildViewById(rootView, id);
      if (userAgencyDetailsDividerId == null) {
        break missingId;
      }

      id = R.id.user_agency_details_divider_number;
      View userAgencyDetailsDividerNumber = ViewBindings.findChildViewById(rootView, id);
      if (userAgencyDetailsDividerNumber == null) {
        break missingId;
      }

      id = R.id.user_agency_details_head_wear_image_view;
      AppCompatImageView userAgencyDetailsHeadWearImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userAgencyDetailsHeadWearImageView == null) {
        break missingId;
      }

      id = R.id.user_agency_details_id_text_view;
      PrettyNoView userAgencyDetailsIdTextView =
          (PrettyNoView) ViewBindings.findChildViewById(rootView, id);
      if (userAgencyDetailsIdTextView == null) {
        break missingId;
      }

      id = R.id.user_agency_details_name_text_view;
      MarqueeTextView userAgencyDetailsNameTextView =
          (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
      if (userAgencyDetailsNameTextView == null) {
        break missingId;
      }

      id = R.id.user_agency_details_nation_flag_image_view;
      AppCompatImageView userAgencyDetailsNationFlagImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userAgencyDetailsNationFlagImageView == null) {
        break missingId;
      }

      id = R.id.user_agency_details_number_text_view;
      AppCompatTextView userAgencyDetailsNumberTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userAgencyDetailsNumberTextView == null) {
        break missingId;
      }

      id = R.id.user_agency_details_title;
      AppCompatTextView userAgencyDetailsTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userAgencyDetailsTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type, such as the two View dividers or the AppCompatTextViews, so a swap would still
      // compile but fill the wrong fields.
      return new LayoutWidgetUserAgencyBinding(rootView, groupHeader,
          userAgencyDetailsAvatarImageView, userAgencyDetailsCenterTextView,
          userAgencyDetailsContentImageView, userAgencyDetailsDividerId,
          userAgencyDetailsDividerNumber, userAgencyDetailsHeadWearImageView,
          userAgencyDetailsIdTextView, userAgencyDetailsNameTextView,
          userAgencyDetailsNationFlagImageView, userAgencyDetailsNumberTextView,
          userAgencyDetailsTitle);
    }
    // Reached only by a break; getResourceName turns the failed numeric id into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutWidgetUserAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are inflated straight into it and bind then searches
    // it; this layout has no detached inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the content to parent. Its return
    // value is not used, since bind is given parent.
    inflater.inflate(R.layout.layout_widget_user_agency, parent);
    return bind(parent);
  }
}
