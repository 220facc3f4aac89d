/*
 * Binds the dialog_layout_bottom_list layout to typed references for its ConstraintLayout root, a
 * DrawableTextView and a RecyclerView. bind checks cancel_text_view and then rv_bottom_list, and
 * throws NullPointerException naming the first one that is absent.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLayoutBottomListBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final DrawableTextView cancelTextView;

  /**
   * Holds the RecyclerView exactly as found; bind attaches no adapter or layout manager.
   */
  public final RecyclerView rvBottomList;

  private DialogLayoutBottomListBinding(ConstraintLayout rootView,
      DrawableTextView cancelTextView, RecyclerView rvBottomList) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.rvBottomList = rvBottomList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogLayoutBottomListBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the parent.addView path in the other overload is skipped.
    return inflate(inflater, null, false);
  }

  public static DialogLayoutBottomListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLayoutBottomListBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // This layout uses the id cancel_text_view where the date-picker binding uses
      // cancelTextView; both map to a field named cancelTextView.
      id = R.id.cancel_text_view;
      DrawableTextView cancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.rv_bottom_list;
      RecyclerView rvBottomList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBottomList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element has another type.
      return new DialogLayoutBottomListBinding((ConstraintLayout) rootView, cancelTextView,
          rvBottomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
