/*
 * Binds layout_widget_relation_avatar_2, which holds a relation icon plus a left and a right
 * group, each made of a ShapeableImageView, an SVGAImageView and a UserAvatarView. inflate
 * requires a parent, inflates the layout straight into it and binds on that parent, so getRoot
 * returns the caller's container. bind resolves all seven views by id in a fixed order and builds
 * the binding only when every one is present. Otherwise it throws a NullPointerException whose
 * message carries the resource name of the first id it could not find.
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
 * A view binding for the layout "layout_widget_relation_avatar_2"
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
public final class LayoutWidgetRelationAvatar2Binding implements ViewBinding {
  /**
   * The view bind was given. After inflate this is the parent container, not a view that belongs
   * to this layout alone.
   */
  private final View rootView;

  public final AppCompatImageView ivRelationIcon;

  /**
   * Left and right fields come in matching pairs, each taken from an id ending in _left or _right.
   * Code addresses a side only through these ids.
   */
  public final ShapeableImageView shapeImageViewLeft;

  public final ShapeableImageView shapeImageViewRight;

  public final SVGAImageView svgaImageViewLeft;

  public final SVGAImageView svgaImageViewRight;

  public final UserAvatarView userAvatarViewLeft;

  public final UserAvatarView userAvatarViewRight;

  private LayoutWidgetRelationAvatar2Binding(View rootView, AppCompatImageView ivRelationIcon,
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

  public static LayoutWidgetRelationAvatar2Binding bind(View rootView) {
    int id;
    missingId: {
      // The lookup order, icon first, then the shape, svga and avatar views with left before
      // right, decides which id is reported when several are missing. With both svga views absent,
      // for example, the message names svga_image_view_left.
      id = R.id.iv_relation_icon;
      AppCompatImageView ivRelationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRelationIcon == null) {
        break missingId;
      }

      id = R.id.shape_image_view_left;
      // A view found under this id but of another class fails the cast with ClassCastException
      // rather than the missing-view exception.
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

      // Reached only after all seven lookups succeed, so no field of the returned binding is null.
      return new LayoutWidgetRelationAvatar2Binding(rootView, ivRelationIcon, shapeImageViewLeft,
          shapeImageViewRight, svgaImageViewLeft, svgaImageViewRight, userAvatarViewLeft,
          userAvatarViewRight);
    }
    // getResourceName turns the int id back into its package:type/entry name, which is what the
    // message shows.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static LayoutWidgetRelationAvatar2Binding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejected early because the layout is attached to parent and bind needs parent as the
    // container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored. With a non-null parent the two-argument inflate attaches the
    // layout's views to parent, and the binding is then built from parent itself.
    inflater.inflate(R.layout.layout_widget_relation_avatar_2, parent);
    return bind(parent);
  }
}
