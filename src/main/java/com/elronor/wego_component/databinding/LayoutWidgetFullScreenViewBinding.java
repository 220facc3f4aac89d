/*
 * Binds the full-screen animation layout to its two player views, an SVGAImageView and an
 * AnimView. inflate adds the views into parent and binds parent as the root. bind needs both ids
 * present, or it throws naming the first one absent.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

/**
 * Keeps one reference to each player view for callers; the binding does not start or stop either
 * player.
 */
public final class LayoutWidgetFullScreenViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final AnimView vapAnimView;

  private LayoutWidgetFullScreenViewBinding(@NonNull View rootView,
      @NonNull SVGAImageView svgaImageView, @NonNull AnimView vapAnimView) {
    this.rootView = rootView;
    this.svgaImageView = svgaImageView;
    this.vapAnimView = vapAnimView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetFullScreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null parent is refused before inflating, because the views must be attached to it and it
    // serves as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_widget_full_screen_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWidgetFullScreenViewBinding bind(@NonNull View rootView) {
    int id;
    // svga_image_view is looked up before vap_anim_view. If both are absent, only svga_image_view
    // appears in the message.
    missingId: {
      id = R.id.svga_image_view;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.vap_anim_view;
      AnimView vapAnimView = ViewBindings.findChildViewById(rootView, id);
      if (vapAnimView == null) {
        break missingId;
      }

      return new LayoutWidgetFullScreenViewBinding(rootView, svgaImageView, vapAnimView);
    }
    // getResourceName converts the id captured at the break into a name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
