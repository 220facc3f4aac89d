/*
 * Binds layout_widget_relation_avatar, with the same seven views as its numbered counterpart: a
 * relation icon and, for each of the left and right sides, a ShapeableImageView, an SVGAImageView
 * and a UserAvatarView. inflate needs a parent, attaches the layout's views to it, and calls bind
 * on that parent. bind checks each id in turn; the first absent one ends the search and becomes
 * the subject of a NullPointerException. Otherwise every reference is stored in a final field
 * alongside the root.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.elronor.wego_component.R;
import com.elronor.wego_component.widget.avatar.UserAvatarView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout "layout_widget_relation_avatar"
 *
 * Contains the following views:
 *  · [@id/iv_relation_icon] AppCompatImageView
 *  · [@id/shape_image_view_left] ShapeableImageView
 *  · [@id/shape_image_view_right] ShapeableImageView
 *  · [@id/svga_image_view_left] SVGAImageView
 *  · [@id/svga_image_view_right] SVGAImageView
 *  · [@id/user_avatar_view_left] UserAvatarView
 *  · [@id/user_avatar_view_right] UserAvatarView
 */
public final class LayoutWidgetRelationAvatarBinding implements ViewBinding {
  /**
   * Holds the container that was searched, so getRoot is the parent from inflate, or whatever view
   * was passed to bind directly.
   */
  private final View rootView;

  /**
   * Every public field is final and set once in the private constructor, which only bind calls,
   * and only after every view has been found.
   */
  public final AppCompatImageView ivRelationIcon;

  public final ShapeableImageView shapeImageViewLeft;

  public final ShapeableImageView shapeImageViewRight;

  public final SVGAImageView svgaImageViewLeft;

  public final SVGAImageView svgaImageViewRight;

  public final UserAvatarView userAvatarViewLeft;

  public final UserAvatarView userAvatarViewRight;

  private LayoutWidgetRelationAvatarBinding(View rootView, AppCompatImageView ivRelationIcon,
      ShapeableImageView shapeImageViewLeft, ShapeableImageView shapeImageViewRight,
      SVGAImageView svgaImageViewLeft, SVGAImageView svgaImageViewRight,
      UserAvatarView userAvatarViewLeft, UserAvatarView userAvatarViewRight) {
    this.rootView = rootView;
    this.ivRelationIcon = ivRelationIcon;
    this.shapeImageViewLeft = shapeImageViewLeft;
    this.shapeImageViewRight = shapeImageViewRight;
    this.svgaImageViewLeft = svgaImageViewLeft;
    this.svgaImageViewRight = svgaImageViewRight;
    this.userAvatarViewLeft = userAvatarViewLeft;
    this.userAvatarViewRight = userAvatarViewRight;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutWidgetRelationAvatarBinding bind(View rootView) {
    int id;
    missingId: {
      // id always holds the last attempted lookup. With both avatar views missing, for example,
      // the search stops at user_avatar_view_left, and that name is what the exception reports.
      id = R.id.iv_relation_icon;
      AppCompatImageView ivRelationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRelationIcon == null) {
        break missingId;
      }

      id = R.id.shape_image_view_left;
      // Each step repeats the same pattern, assign id, look up, cast, check for null, so a new
      // view would need all four steps to keep the error message accurate.
      ShapeableImageView shapeImageViewLeft = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeImageViewLeft == null) {
        break missingId;
      }

      id = R.id.shape_image_view_right;
      ShapeableImageView shapeImageViewRight = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeImageViewRight == null) {
        break missingId;
      }

      id = R.id.svga_image_view_left;
      SVGAImageView svgaImageViewLeft = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImageViewLeft == null) {
        break missingId;
      }

      id = R.id.svga_image_view_right;
      SVGAImageView svgaImageViewRight = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImageViewRight == null) {
        break missingId;
      }

      id = R.id.user_avatar_view_left;
      UserAvatarView userAvatarViewLeft = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatarViewLeft == null) {
        break missingId;
      }

      id = R.id.user_avatar_view_right;
      UserAvatarView userAvatarViewRight = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatarViewRight == null) {
        break missingId;
      }

      // At this point all seven lookups have returned non-null views, so the binding never holds a
      // null reference.
      return new LayoutWidgetRelationAvatarBinding(rootView, ivRelationIcon, shapeImageViewLeft,
          shapeImageViewRight, svgaImageViewLeft, svgaImageViewRight, userAvatarViewLeft,
          userAvatarViewRight);
    }
    // Also reached if rootView is not a container that holds the first view, since the lookup then
    // returns null for iv_relation_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static LayoutWidgetRelationAvatarBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Without a parent there is nothing to attach to or search, so the call fails immediately with
    // the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation attaches to parent because it is non-null. The created views become parent's
    // descendants, and bind finds them from there.
    inflater.inflate(R.layout.layout_widget_relation_avatar, parent);
    return bind(parent);
  }
}
