/*
 * Holds the views of a gift-avatar list item: a FrameLayout root with a shapeable avatar image, a
 * plain View selection marker and an AppCompatCheckBox. Callers inflate detached, optionally
 * attach to a parent, and bind. bind resolves avatar_image_view, avatar_select and
 * cb_member_select in that order, and either returns the holder or throws naming the first missing
 * id.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemGiftAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  /**
   * Kept as a plain View: bind stores whatever view carries avatar_select without a cast, so only
   * its presence is checked.
   */
  @NonNull
  public final View avatarSelect;

  @NonNull
  public final AppCompatCheckBox cbMemberSelect;

  private ListItemGiftAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull View avatarSelect,
      @NonNull AppCompatCheckBox cbMemberSelect) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.avatarSelect = avatarSelect;
    this.cbMemberSelect = cbMemberSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGiftAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGiftAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater even when not attaching, so a non-null parent
    // supplies layout params for the FrameLayout root.
    View root = inflater.inflate(R.layout.list_item_gift_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGiftAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_image_view;
      ShapeableImageView avatarImageView =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatar_select;
      View avatarSelect = ViewBindings.findChildViewById(rootView, id);
      if (avatarSelect == null) {
        break missingId;
      }

      id = R.id.cb_member_select;
      AppCompatCheckBox cbMemberSelect =
          (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbMemberSelect == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type throws
      // ClassCastException here even after all three lookups succeed.
      return new ListItemGiftAvatarBinding((FrameLayout) rootView, avatarImageView, avatarSelect,
          cbMemberSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
