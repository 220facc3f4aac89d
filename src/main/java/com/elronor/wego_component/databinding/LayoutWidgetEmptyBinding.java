/*
 * Binds the empty-state widget layout, exposing an icon, a message text and a DrawableTextView.
 * inflate attaches the layout's views into the given parent and binds that parent, so the caller's
 * container becomes the binding root. bind requires all three ids and throws naming the first one
 * it cannot find.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

/**
 * rootView stays a plain View with no cast, so the binding accepts whatever container the views
 * were attached to.
 */
public final class LayoutWidgetEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView noDataIcon;

  @NonNull
  public final AppCompatTextView noDataText;

  @NonNull
  public final DrawableTextView tvFunction;

  private LayoutWidgetEmptyBinding(@NonNull View rootView,
      @NonNull AppCompatImageView noDataIcon, @NonNull AppCompatTextView noDataText,
      @NonNull DrawableTextView tvFunction) {
    this.rootView = rootView;
    this.noDataIcon = noDataIcon;
    this.noDataText = noDataText;
    this.tvFunction = tvFunction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory since the views are added to it and it is then passed to bind; null
    // is rejected with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_widget_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWidgetEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The order icon, text, function determines which id is reported. A tree with only tv_function
    // missing passes two lookups and then fails naming tv_function.
    missingId: {
      id = R.id.no_data_icon;
      AppCompatImageView noDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      AppCompatTextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.tv_function;
      // The third child must be a DrawableTextView; the typed lookup does not accept an ordinary
      // text view here.
      DrawableTextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      return new LayoutWidgetEmptyBinding(rootView, noDataIcon, noDataText, tvFunction);
    }
    // Only reached via break; id holds the missing child's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
