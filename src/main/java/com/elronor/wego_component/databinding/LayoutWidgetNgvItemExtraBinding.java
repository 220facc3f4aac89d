/*
 * Binds layout_widget_ngv_item_extra, whose root is a FrameLayout holding one text view. Both
 * inflate overloads create the layout without attaching it, add it to a parent afterwards only
 * when asked, and bind on the new root. bind finds tvExtra first and then casts the root to
 * FrameLayout.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout "layout_widget_ngv_item_extra"
 *
 * Contains the following views:
 *  · ROOT FrameLayout
 *  · [@id/tvExtra] TextView
 */
public final class LayoutWidgetNgvItemExtraBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvExtra;

  private LayoutWidgetNgvItemExtraBinding(FrameLayout rootView, TextView tvExtra) {
    this.rootView = rootView;
    this.tvExtra = tvExtra;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutWidgetNgvItemExtraBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvExtra;
      TextView tvExtra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      // The root is cast only after tvExtra is found. A missing child therefore gives the
      // NullPointerException below, and a wrong root type gives a ClassCastException.
      return new LayoutWidgetNgvItemExtraBinding((FrameLayout) rootView, tvExtra);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static LayoutWidgetNgvItemExtraBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means no container supplies layout params, and the caller must add the
    // returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  public static LayoutWidgetNgvItemExtraBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is left
    // to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_widget_ngv_item_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
