/*
 * Wraps the face list item layout, a FrameLayout holding two AppCompatImageView children, so
 * callers get typed references instead of repeated lookups. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and builds the holder only when both are found;
 * otherwise it throws with the resource name of the first absent id.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class DynamicDialogListItemFaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView faceImageView;

  @NonNull
  public final AppCompatImageView vipFaceImageView;

  private DynamicDialogListItemFaceBinding(@NonNull FrameLayout rootView,
                                           @NonNull AppCompatImageView faceImageView,
                                           @NonNull AppCompatImageView vipFaceImageView) {
    this.rootView = rootView;
    this.faceImageView = faceImageView;
    this.vipFaceImageView = vipFaceImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDialogListItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDialogListItemFaceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, while
    // attaching is left to the explicit addView below. Passing attachToParent true with a null
    // parent fails on that addView call.
    View root = inflater.inflate(R.layout.dynamic_dialog_list_item_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDialogListItemFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.faceImageView;
      AppCompatImageView faceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (faceImageView == null) {
        break missingId;
      }

      id = R.id.vipFaceImageView;
      AppCompatImageView vipFaceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipFaceImageView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout; any other root type
      // throws ClassCastException here rather than the missing-id exception.
      return new DynamicDialogListItemFaceBinding((FrameLayout) rootView, faceImageView,
          vipFaceImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
