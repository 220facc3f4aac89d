/*
 * Wraps a layout whose root is a ConstraintLayout holding one AppCompatTextView with the id
 * indicator. Both inflate overloads inflate the layout detached, optionally add it to a parent,
 * and then pass the new root to bind. bind finds the indicator and throws a NullPointerException
 * naming the id if it is absent.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutWidgetSimpleViewerIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView indicator;

  private LayoutWidgetSimpleViewerIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetSimpleViewerIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetSimpleViewerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // the add below is done by hand. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_widget_simple_viewer_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetSimpleViewerIndicatorBinding bind(@NonNull View rootView) {
    int id = R.id.indicator;
    AppCompatTextView indicator = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (indicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new LayoutWidgetSimpleViewerIndicatorBinding((ConstraintLayout) rootView, indicator);
  }
}
