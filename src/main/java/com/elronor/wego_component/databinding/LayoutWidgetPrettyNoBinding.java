/*
 * Binds layout_widget_pretty_no, an SVGAImageView icon and an AppCompatTextView label placed
 * inside a caller's container. inflate requires that container, inflates the layout into it, and
 * binds on it, so the binding's root is the container itself.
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
 * A view binding for the layout "layout_widget_pretty_no"
 *
 * Contains the following views:
 *  · [@id/iv_pretty_icon] SVGAImageView
 *  · [@id/tv_pretty_no] AppCompatTextView
 */
public final class LayoutWidgetPrettyNoBinding implements ViewBinding {
  private final View rootView;

  public final SVGAImageView ivPrettyIcon;

  public final AppCompatTextView tvPrettyNo;

  private LayoutWidgetPrettyNoBinding(View rootView, SVGAImageView ivPrettyIcon,
      AppCompatTextView tvPrettyNo) {
    this.rootView = rootView;
    this.ivPrettyIcon = ivPrettyIcon;
    this.tvPrettyNo = tvPrettyNo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutWidgetPrettyNoBinding bind(View rootView) {
    int id;
    missingId: {
      // For example, if the icon is present but tv_pretty_no is not, id is left at tv_pretty_no
      // and the exception message names that resource.
      id = R.id.iv_pretty_icon;
      SVGAImageView ivPrettyIcon = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrettyIcon == null) {
        break missingId;
      }

      id = R.id.tv_pretty_no;
      AppCompatTextView tvPrettyNo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrettyNo == null) {
        break missingId;
      }

      return new LayoutWidgetPrettyNoBinding(rootView, ivPrettyIcon, tvPrettyNo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * bind then searches the whole parent. Any view already in parent with one of these ids could be
   * bound in place of the newly inflated one, for instance after a second inflate into the same
   * parent.
   */
  public static LayoutWidgetPrettyNoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_widget_pretty_no, parent);
    return bind(parent);
  }
}
