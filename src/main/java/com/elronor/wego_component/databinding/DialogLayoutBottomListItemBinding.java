/*
 * Gives typed access to the views of the dialog_layout_bottom_list_item layout: a FrameLayout
 * root, a text view and a divider. Both inflate overloads end in bind, which finds each child by
 * ID and either builds a binding with every reference set or throws, so no caller holds a binding
 * with a null view.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLayoutBottomListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView itemTextView;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, after both children were found.
   */
  private DialogLayoutBottomListItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView itemTextView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBottomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBottomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, which is
    // what bind needs; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_layout_bottom_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBottomListItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id keeps its ID for the error message.
    int id;
    missingId: {
      id = R.id.item_text_view;
      AppCompatTextView itemTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new DialogLayoutBottomListItemBinding((FrameLayout) rootView, itemTextView,
          viewDivider);
    }
    // Example: if the text view is found but the divider is not, id is R.id.view_divider and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
