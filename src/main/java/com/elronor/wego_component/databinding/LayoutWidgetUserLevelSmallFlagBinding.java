/*
 * Binds the small level-flag layout: a ConstraintLayout root with a flag image and a
 * NumberImageView but no title view. Creation follows one path: inflate without attaching, add to
 * the parent only when asked, then bind. bind looks up iv_flag and then number_image_view, and
 * throws naming the first absent id.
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

import com.elronor.wego_component.R;
import com.elronor.wego_component.widget.level.NumberImageView;

import androidx.viewbinding.ViewBindings;

public final class LayoutWidgetUserLevelSmallFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final NumberImageView numberImageView;

  private LayoutWidgetUserLevelSmallFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFlag, @NonNull NumberImageView numberImageView) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.numberImageView = numberImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetUserLevelSmallFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetUserLevelSmallFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The explicit addView below is the only place the view
    // joins parent, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_widget_user_level_small_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetUserLevelSmallFlagBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups write id before testing, so the message code after the block reads the id of
    // whichever view was absent.
    missingId: {
      id = R.id.iv_flag;
      AppCompatImageView ivFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.number_image_view;
      NumberImageView numberImageView = (NumberImageView) ViewBindings.findChildViewById(rootView, id);
      if (numberImageView == null) {
        break missingId;
      }

      return new LayoutWidgetUserLevelSmallFlagBinding((ConstraintLayout) rootView, ivFlag,
          numberImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
