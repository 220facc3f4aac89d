/*
 * Wraps layout_widget_ngv_item_single, a layout made of one ShapeableImageView root. bind needs no
 * id lookup: it rejects null, casts the given view, and stores it as both root and imageView. The
 * inflate overloads build the view unattached, add it to parent only when asked, and return the
 * bound result.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout "layout_widget_ngv_item_single"
 *
 * Contains the following views:
 *  · ROOT ImageView
 */
public final class LayoutWidgetNgvItemSingleBinding implements ViewBinding {
  private final ShapeableImageView rootView;

  public final ShapeableImageView imageView;

  private LayoutWidgetNgvItemSingleBinding(ShapeableImageView rootView,
      ShapeableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public ShapeableImageView getRoot() {
    return rootView;
  }

  public static LayoutWidgetNgvItemSingleBinding bind(View rootView) {
    // Casting null would succeed. Without this check, a binding whose root and imageView are both
    // null would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWidgetNgvItemSingleBinding((ShapeableImageView) rootView, (ShapeableImageView) rootView);
  }

  public static LayoutWidgetNgvItemSingleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWidgetNgvItemSingleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent's layout params apply to the
    // image, while attachToParent alone decides whether it is added.
    View root = inflater.inflate(R.layout.layout_widget_ngv_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
