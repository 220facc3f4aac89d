/*
 * Wraps the dialog_layout_gift_number layout, whose root is a LinearLayoutCompat, and exposes its
 * six AppCompatTextView children as final fields. Both inflate overloads end in bind. bind looks
 * up each child by ID in a fixed order and builds the object only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing ID. Once built, the root and
 * the fields never change, so the binding stays valid for as long as its view tree is in use.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLayoutGiftNumberBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to LinearLayoutCompat, so a layout with
   * any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView number1;

  @NonNull
  public final AppCompatTextView number17;

  @NonNull
  public final AppCompatTextView number7;

  @NonNull
  public final AppCompatTextView number77;

  @NonNull
  public final AppCompatTextView number777;

  @NonNull
  public final AppCompatTextView number7777;

  /**
   * Private, so bind is the only way to build an instance, and every instance has passed all six
   * lookups.
   */
  private DialogLayoutGiftNumberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView number1, @NonNull AppCompatTextView number17,
      @NonNull AppCompatTextView number7, @NonNull AppCompatTextView number77,
      @NonNull AppCompatTextView number777, @NonNull AppCompatTextView number7777) {
    this.rootView = rootView;
    this.number1 = number1;
    this.number17 = number17;
    this.number7 = number7;
    this.number77 = number77;
    this.number777 = number777;
    this.number7777 = number7777;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutGiftNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root keeps no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutGiftNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach and adds the view itself afterwards; passing parent still
    // lets the inflater build layout params for it. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_layout_gift_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutGiftNumberBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.number_1;
      AppCompatTextView number1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number_17;
      AppCompatTextView number17 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (number17 == null) {
        break missingId;
      }

      id = R.id.number_7;
      AppCompatTextView number7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number_77;
      AppCompatTextView number77 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (number77 == null) {
        break missingId;
      }

      id = R.id.number_777;
      AppCompatTextView number777 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (number777 == null) {
        break missingId;
      }

      id = R.id.number_7777;
      AppCompatTextView number7777 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (number7777 == null) {
        break missingId;
      }

      return new DialogLayoutGiftNumberBinding((LinearLayoutCompat) rootView, number1, number17,
          number7, number77, number777, number7777);
    }
    // Reached only through a break, with id holding the lookup that failed; for example, if
    // number_17 is absent, number_1 was found first and the message names number_17.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
