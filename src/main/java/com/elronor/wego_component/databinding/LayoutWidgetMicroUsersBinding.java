/*
 * Holds typed references to the avatar list and the check-all text view of
 * layout_widget_micro_users. inflate puts the layout's views straight into a parent the caller
 * supplies, then passes that parent to bind. bind looks up both children by id and either builds
 * the binding or throws, naming the first id it could not find.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout "layout_widget_micro_users"
 *
 * Contains the following views:
 *  · [@id/avatar_list] RecyclerView
 *  · [@id/micro_users_check_all_image_view] DrawableTextView
 */
public final class LayoutWidgetMicroUsersBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the caller's parent group, so getRoot
   * returns that container rather than a view of its own.
   */
  private final View rootView;

  public final RecyclerView avatarList;

  public final DrawableTextView microUsersCheckAllImageView;

  private LayoutWidgetMicroUsersBinding(View rootView, RecyclerView avatarList,
      DrawableTextView microUsersCheckAllImageView) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.microUsersCheckAllImageView = microUsersCheckAllImageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutWidgetMicroUsersBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, the throw below names exactly the
      // missing view. A view with this id but of another class fails the cast with
      // ClassCastException instead.
      id = R.id.avatar_list;
      RecyclerView avatarList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.micro_users_check_all_image_view;
      DrawableTextView microUsersCheckAllImageView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (microUsersCheckAllImageView == null) {
        break missingId;
      }

      return new LayoutWidgetMicroUsersBinding(rootView, avatarList, microUsersCheckAllImageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static LayoutWidgetMicroUsersBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout's views to parent, so
    // its return value is not needed and bind searches parent.
    inflater.inflate(R.layout.layout_widget_micro_users, parent);
    return bind(parent);
  }
}
