/*
 * Binds layout_widget_online_num_dynamic, which adds an SVGAImageView and an AppCompatTextView to
 * a caller's container. inflate accepts only a non-null parent: it inflates the layout into that
 * parent and binds on the parent. getRoot therefore returns the container, and both views are
 * found beneath it.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout "layout_widget_online_num_dynamic"
 *
 * Contains the following views:
 *  · [@id/online_num_dynamic_image_view] SVGAImageView
 *  · [@id/online_num_dynamic_text_view] AppCompatTextView
 */
public final class LayoutWidgetOnlineNumDynamicBinding implements ViewBinding {
  private final View rootView;

  public final SVGAImageView onlineNumDynamicImageView;

  public final AppCompatTextView onlineNumDynamicTextView;

  private LayoutWidgetOnlineNumDynamicBinding(View rootView,
      SVGAImageView onlineNumDynamicImageView, AppCompatTextView onlineNumDynamicTextView) {
    this.rootView = rootView;
    this.onlineNumDynamicImageView = onlineNumDynamicImageView;
    this.onlineNumDynamicTextView = onlineNumDynamicTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutWidgetOnlineNumDynamicBinding bind(View rootView) {
    int id;
    missingId: {
      // The image view is looked up first and the text view second. Whenever the labeled block is
      // left early, id holds the id of the lookup that failed.
      id = R.id.online_num_dynamic_image_view;
      SVGAImageView onlineNumDynamicImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (onlineNumDynamicImageView == null) {
        break missingId;
      }

      id = R.id.online_num_dynamic_text_view;
      AppCompatTextView onlineNumDynamicTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineNumDynamicTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so neither field of the returned binding is null.
      return new LayoutWidgetOnlineNumDynamicBinding(rootView, onlineNumDynamicImageView,
          onlineNumDynamicTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static LayoutWidgetOnlineNumDynamicBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this call attaches the layout's views to parent directly. Its
    // return value is unused since bind searches parent.
    inflater.inflate(R.layout.layout_widget_online_num_dynamic, parent);
    return bind(parent);
  }
}
