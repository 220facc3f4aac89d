/*
 * Binds layout_widget_ngv_item_in_edit_mode, a FrameLayout root with one text view, tvItem.
 * Callers inflate it detached, with or without a parent for layout params, may attach it, and bind
 * the returned root. bind throws a NullPointerException naming tvItem if that child is absent.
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
 * A view binding for the layout "layout_widget_ngv_item_in_edit_mode"
 *
 * Contains the following views:
 *  · ROOT FrameLayout
 *  · [@id/tvItem] TextView
 */
public final class LayoutWidgetNgvItemInEditModeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvItem;

  private LayoutWidgetNgvItemInEditModeBinding(FrameLayout rootView, TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutWidgetNgvItemInEditModeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvItem;
      // tvItem is resolved before the root is cast, so a missing child is reported by name even if
      // the root's type is also wrong.
      TextView tvItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new LayoutWidgetNgvItemInEditModeBinding((FrameLayout) rootView, tvItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static LayoutWidgetNgvItemInEditModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWidgetNgvItemInEditModeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null here because attachToRoot is false. It only provides layout params, and
    // attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.layout_widget_ngv_item_in_edit_mode, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
