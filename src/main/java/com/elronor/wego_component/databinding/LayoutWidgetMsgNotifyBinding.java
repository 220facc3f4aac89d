/*
 * Binds the one text view of layout_widget_msg_notify. inflate requires a parent, attaches the
 * layout's views into it and binds on that parent, so the binding's root is the caller's
 * container.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout "layout_widget_msg_notify"
 *
 * Contains the following views:
 *  · [@id/msg_notify_text_view] DrawableTextView
 */
public final class LayoutWidgetMsgNotifyBinding implements ViewBinding {
  private final View rootView;

  public final DrawableTextView msgNotifyTextView;

  private LayoutWidgetMsgNotifyBinding(View rootView, DrawableTextView msgNotifyTextView) {
    this.rootView = rootView;
    this.msgNotifyTextView = msgNotifyTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutWidgetMsgNotifyBinding bind(View rootView) {
    int id;
    missingId: {
      // If no view with this id is found under rootView, control leaves the labeled block and the
      // throw reports this id's resource name.
      id = R.id.msg_notify_text_view;
      DrawableTextView msgNotifyTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (msgNotifyTextView == null) {
        break missingId;
      }

      return new LayoutWidgetMsgNotifyBinding(rootView, msgNotifyTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static LayoutWidgetMsgNotifyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected up front because the layout must be attached somewhere and bind
    // needs a container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_widget_msg_notify, parent);
    return bind(parent);
  }
}
