/*
 * Binds the level list item, whose layout consists of a single AppCompatImageView with no
 * children. Both inflate overloads build the view and pass it to bind. bind performs no id lookup:
 * it casts the root and uses the same object for both fields.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;

public final class LayoutWidgetLevelFlexListItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Refers to the same object as rootView; setting an image through either reference changes the
   * same view.
   */
  @NonNull
  public final AppCompatImageView userLevelImageView;

  private LayoutWidgetLevelFlexListItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView userLevelImageView) {
    this.rootView = rootView;
    this.userLevelImageView = userLevelImageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetLevelFlexListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetLevelFlexListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_widget_level_flex_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetLevelFlexListItemBinding bind(@NonNull View rootView) {
    // With no lookup to fail, a null root is the only way bind can fail early, and it is reported
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than AppCompatImageView throws ClassCastException here, since the
    // item view itself is the level image.
    AppCompatImageView userLevelImageView = (AppCompatImageView) rootView;

    return new LayoutWidgetLevelFlexListItemBinding((AppCompatImageView) rootView,
        userLevelImageView);
  }
}
