/*
 * Wraps layout_widget_ngv_item_image, whose only view is its ShapeableImageView root. bind does no
 * id lookup: it checks for null, casts the given view, and stores the same object as both root and
 * imageView. The inflate overloads create that view detached, add it to a parent when asked, then
 * bind it.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout "layout_widget_ngv_item_image"
 *
 * Contains the following views:
 *  · ROOT ImageView
 */
public final class LayoutWidgetNgvItemImageBinding implements ViewBinding {
  private final ShapeableImageView rootView;

  public final ShapeableImageView imageView;

  private LayoutWidgetNgvItemImageBinding(ShapeableImageView rootView, ShapeableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public ShapeableImageView getRoot() {
    return rootView;
  }

  public static LayoutWidgetNgvItemImageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to one object, so anything set through imageView also shows through
    // getRoot, and the reverse. A view of another class fails this cast with ClassCastException.
    return new LayoutWidgetNgvItemImageBinding((ShapeableImageView) rootView, (ShapeableImageView) rootView);
  }

  public static LayoutWidgetNgvItemImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWidgetNgvItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so a null parent is accepted here. Only the later addView step
    // requires parent to exist.
    View root = inflater.inflate(R.layout.layout_widget_ngv_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
