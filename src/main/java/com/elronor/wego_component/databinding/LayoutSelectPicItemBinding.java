/*
 * Binds the picture-picker item, a ConstraintLayout holding a ShapeableImageView for the picture
 * and an AppCompatImageView beside it for deletion. Both inflate overloads create the item and
 * pass it to bind. bind can also wrap an item view inflated elsewhere, for example by a list
 * adapter. The binding exists only when both children were found and the root is a
 * ConstraintLayout.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSelectPicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivFeedbackPic;

  @NonNull
  public final AppCompatImageView ivFeedbackPicDel;

  private LayoutSelectPicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivFeedbackPic, @NonNull AppCompatImageView ivFeedbackPicDel) {
    this.rootView = rootView;
    this.ivFeedbackPic = ivFeedbackPic;
    this.ivFeedbackPicDel = ivFeedbackPicDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the item itself as the root; parent only provides layout
    // params, and the item is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectPicItemBinding bind(@NonNull View rootView) {
    int id;
    // ivFeedbackPic is checked before ivFeedbackPicDel. If both are missing, id still holds
    // iv_feedback_pic at the break and that is the name reported.
    missingId: {
      id = R.id.iv_feedback_pic;
      ShapeableImageView ivFeedbackPic = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackPic == null) {
        break missingId;
      }

      id = R.id.iv_feedback_pic_del;
      AppCompatImageView ivFeedbackPicDel = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackPicDel == null) {
        break missingId;
      }

      // The cast fixes the root class; an item whose root is not a ConstraintLayout throws
      // ClassCastException here after both lookups have passed.
      return new LayoutSelectPicItemBinding((ConstraintLayout) rootView, ivFeedbackPic,
          ivFeedbackPicDel);
    }
    // Reached only through a break, and turns the failing id into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
