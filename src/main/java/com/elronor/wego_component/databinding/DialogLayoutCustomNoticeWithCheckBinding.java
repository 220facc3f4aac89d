/*
 * Binds the dialog_layout_custom_notice_with_check layout: a ConstraintLayout root holding two
 * DrawableTextView controls, a check box and two text views. The inflate overloads create the view
 * tree and pass its root to bind. bind looks up the five children by ID, stops at the first one
 * absent and throws, and otherwise builds the binding through the private constructor. Every
 * public field is therefore non-null once a binding exists.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLayoutCustomNoticeWithCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView cancelTextView;

  /**
   * Only a reference is kept; the checked state lives on the view, not in this binding.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final DrawableTextView confirmTextView;

  @NonNull
  public final AppCompatTextView contentTextView;

  @NonNull
  public final AppCompatTextView tipsTextView;

  private DialogLayoutCustomNoticeWithCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView cancelTextView, @NonNull AppCompatCheckBox checkBox,
      @NonNull DrawableTextView confirmTextView, @NonNull AppCompatTextView contentTextView,
      @NonNull AppCompatTextView tipsTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.checkBox = checkBox;
    this.confirmTextView = confirmTextView;
    this.contentTextView = contentTextView;
    this.tipsTextView = tipsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutCustomNoticeWithCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCustomNoticeWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; the parent, if any, only
    // supplies layout params, and attaching follows separately.
    View root = inflater.inflate(R.layout.dialog_layout_custom_notice_with_check, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCustomNoticeWithCheckBinding bind(@NonNull View rootView) {
    // On the first missing child, id keeps its ID for the error message.
    int id;
    missingId: {
      id = R.id.cancel_text_view;
      DrawableTextView cancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      // check_box is looked up second, so if both it and confirm_text_view are missing, the error
      // names check_box.
      id = R.id.check_box;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.confirm_text_view;
      DrawableTextView confirmTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      AppCompatTextView contentTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.tips_text_view;
      AppCompatTextView tipsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      return new DialogLayoutCustomNoticeWithCheckBinding((ConstraintLayout) rootView,
          cancelTextView, checkBox, confirmTextView, contentTextView, tipsTextView);
    }
    // Example: all children found except tips_text_view leaves id at R.id.tips_text_view, so the
    // message is the prefix plus that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
