/*
 * Pairs a ShapeableImageView avatar with an SVGAImageView headwear overlay from the user-avatar
 * layout. inflate adds those views into the parent it is given and binds against that parent, so
 * getRoot yields the caller's container. bind checks the avatar first and the headwear second, and
 * throws naming whichever id it fails to find first.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutWidgetUserAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  /**
   * The headwear view comes from the svgaplayer library. The cast in bind throws
   * ClassCastException if another view type carries this id.
   */
  @NonNull
  public final SVGAImageView headwearSvgaImageView;

  private LayoutWidgetUserAvatarBinding(@NonNull View rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull SVGAImageView headwearSvgaImageView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.headwearSvgaImageView = headwearSvgaImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetUserAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_image_view;
      ShapeableImageView avatarImageView =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.headwear_svga_image_view;
      SVGAImageView headwearSvgaImageView =
          (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (headwearSvgaImageView == null) {
        break missingId;
      }

      return new LayoutWidgetUserAvatarBinding(rootView, avatarImageView, headwearSvgaImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutWidgetUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is discarded; bind receives parent, which now holds the attached views.
    inflater.inflate(R.layout.layout_widget_user_avatar, parent);
    return bind(parent);
  }
}
