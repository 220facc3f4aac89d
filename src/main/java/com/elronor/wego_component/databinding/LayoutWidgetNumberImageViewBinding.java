/*
 * Binds layout_widget_number_image_view, a LinearLayoutCompat root holding two image views, ivNum1
 * and ivNum2. The inflate overloads create the layout unattached, add it to parent when
 * attachToParent is true, and pass the new root to bind. bind resolves both image views in order
 * before casting the root.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout "layout_widget_number_image_view"
 *
 * Contains the following views:
 *  · ROOT LinearLayoutCompat
 *  · [@id/iv_num_1] AppCompatImageView
 *  · [@id/iv_num_2] AppCompatImageView
 */
public final class LayoutWidgetNumberImageViewBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView ivNum1;

  public final AppCompatImageView ivNum2;

  private LayoutWidgetNumberImageViewBinding(LinearLayoutCompat rootView, AppCompatImageView ivNum1,
      AppCompatImageView ivNum2) {
    this.rootView = rootView;
    this.ivNum1 = ivNum1;
    this.ivNum2 = ivNum2;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static LayoutWidgetNumberImageViewBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, ivNum1 then ivNum2. For example, if both are absent the
      // first break leaves id at iv_num_1, so only that name appears in the exception message.
      id = R.id.iv_num_1;
      AppCompatImageView ivNum1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNum1 == null) {
        break missingId;
      }

      id = R.id.iv_num_2;
      AppCompatImageView ivNum2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNum2 == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before any type mismatch on the
      // root.
      return new LayoutWidgetNumberImageViewBinding((LinearLayoutCompat) rootView, ivNum1, ivNum2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static LayoutWidgetNumberImageViewBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a free-standing view that the
    // caller must add somewhere.
    return inflate(inflater, null, false);
  }

  public static LayoutWidgetNumberImageViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_widget_number_image_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }
}
