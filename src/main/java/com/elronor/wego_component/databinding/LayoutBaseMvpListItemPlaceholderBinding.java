/*
 * Binds the list-item placeholder layout, a ConstraintLayout holding nine children: six image
 * views, a Space, a text view and a divider. Both inflate overloads build the item and pass it to
 * bind. bind can also attach the fields to an already inflated item view, as a list adapter might
 * do when reusing a view. Every field is non-null once construction succeeds, because bind refuses
 * to build the object if any child is absent.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per child view of the placeholder item, so callers reach children without
 * repeated id lookups.
 */
public final class LayoutBaseMvpListItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivHeadwear;

  @NonNull
  public final AppCompatImageView ivManagerFlag;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final AppCompatImageView ivUserLevel;

  @NonNull
  public final AppCompatImageView ivVipLevelBg;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final AppCompatTextView tvNick;

  /**
   * Typed as plain View, so the divider child may be any view class without breaking the lookup
   * below.
   */
  @NonNull
  public final View viewDivider;

  private LayoutBaseMvpListItemPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivHeadwear,
      @NonNull AppCompatImageView ivManagerFlag, @NonNull AppCompatImageView ivSex,
      @NonNull AppCompatImageView ivUserLevel, @NonNull AppCompatImageView ivVipLevelBg,
      @NonNull Space spaceCenter, @NonNull AppCompatTextView tvNick, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHeadwear = ivHeadwear;
    this.ivManagerFlag = ivManagerFlag;
    this.ivSex = ivSex;
    this.ivUserLevel = ivUserLevel;
    this.ivVipLevelBg = ivVipLevelBg;
    this.spaceCenter = spaceCenter;
    this.tvNick = tvNick;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseMvpListItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseMvpListItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated without attaching, so parent only supplies layout params. It is added
    // only when attachToParent is true, and the returned root is always the item itself.
    View root = inflater.inflate(R.layout.layout_base_mvp_list_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseMvpListItemPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first missing id stops the chain. For example, if
    // both iv_sex and tv_nick are absent, id still holds iv_sex when the break happens, so only
    // iv_sex is reported; fixing it then exposes tv_nick on the next run.
    missingId: {
      // Each lookup uses ViewBindings.findChildViewById, which searches below rootView rather than
      // matching rootView itself. The declared type of each variable is the class the found view
      // must have.
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_headwear;
      AppCompatImageView ivHeadwear = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadwear == null) {
        break missingId;
      }

      id = R.id.iv_manager_flag;
      AppCompatImageView ivManagerFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivManagerFlag == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      AppCompatImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.iv_vip_level_bg;
      AppCompatImageView ivVipLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevelBg == null) {
        break missingId;
      }

      id = R.id.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      AppCompatTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root class causes a ClassCastException
      // even when all nine children exist.
      return new LayoutBaseMvpListItemPlaceholderBinding((ConstraintLayout) rootView, ivAvatar,
          ivHeadwear, ivManagerFlag, ivSex, ivUserLevel, ivVipLevelBg, spaceCenter, tvNick,
          viewDivider);
    }
    // Reached only through a break; id is the resource that was not found, turned into its name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
