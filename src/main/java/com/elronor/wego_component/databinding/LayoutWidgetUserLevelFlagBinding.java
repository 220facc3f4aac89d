/*
 * Binds a level-flag layout rooted in a ConstraintLayout, holding a flag image, a NumberImageView
 * and a title text view. The two inflate overloads inflate the layout without attaching,
 * optionally add the result to a parent, and then bind it. bind resolves the three ids in order
 * and returns the holder only when all exist; otherwise it throws naming the first missing one. It
 * shares the ids iv_flag and number_image_view with the small-flag binding, which lacks the title.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;
import com.elronor.wego_component.widget.level.NumberImageView;

import androidx.viewbinding.ViewBindings;

public final class LayoutWidgetUserLevelFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final NumberImageView numberImageView;

  @NonNull
  public final AppCompatTextView tvFlagTitle;

  private LayoutWidgetUserLevelFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFlag, @NonNull NumberImageView numberImageView,
      @NonNull AppCompatTextView tvFlagTitle) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.numberImageView = numberImageView;
    this.tvFlagTitle = tvFlagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetUserLevelFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the view is created without parent
    // layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetUserLevelFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_widget_user_level_flag, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetUserLevelFlagBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.tv_flag_title;
      AppCompatTextView tvFlagTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlagTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match the type getRoot declares; a root of another
      // type throws ClassCastException even after all three lookups succeed.
      return new LayoutWidgetUserLevelFlagBinding((ConstraintLayout) rootView, ivFlag,
          numberImageView, tvFlagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
