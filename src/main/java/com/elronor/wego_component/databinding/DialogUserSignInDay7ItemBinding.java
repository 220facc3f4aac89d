/*
 * Gives typed access to the three child views of the dialog_user_sign_in_day7_item layout
 * resource: two AppCompatImageView views and a BoundDrawableTextView under a ConstraintLayout
 * root. inflate builds the tree and passes the root to bind. bind finds the children by id in
 * order and either returns a complete binding or throws, naming the first missing id.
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
import com.elronor.wego_component.widget.text.BoundDrawableTextView;

import androidx.viewbinding.ViewBindings;

/**
 * 签到弹窗
 */
public final class DialogUserSignInDay7ItemBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView displayImageView;

  @NonNull
  public final AppCompatImageView prizeImageView;

  /**
   * Uses the project's BoundDrawableTextView type, so a view with this id that cannot be assigned
   * to it fails at the lookup.
   */
  @NonNull
  public final BoundDrawableTextView prizeTextView;

  private DialogUserSignInDay7ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView displayImageView, @NonNull AppCompatImageView prizeImageView,
      @NonNull BoundDrawableTextView prizeTextView) {
    this.rootView = rootView;
    this.displayImageView = displayImageView;
    this.prizeImageView = prizeImageView;
    this.prizeTextView = prizeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSignInDay7ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSignInDay7ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; attaching happens only
    // in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_sign_in_day7_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSignInDay7ItemBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in order; a null from any of them breaks to the throw with id naming that
    // view.
    missingId: {
      id = R.id.displayImageView;
      AppCompatImageView displayImageView = ViewBindings.findChildViewById(rootView, id);
      if (displayImageView == null) {
        break missingId;
      }

      id = R.id.prizeImageView;
      AppCompatImageView prizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (prizeImageView == null) {
        break missingId;
      }

      id = R.id.prizeTextView;
      BoundDrawableTextView prizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (prizeTextView == null) {
        break missingId;
      }

      // All three views were found. The root is cast to ConstraintLayout, which fails for any
      // other root type.
      return new DialogUserSignInDay7ItemBinding((ConstraintLayout) rootView, displayImageView,
          prizeImageView, prizeTextView);
    }
    // Converts the failing id to its resource name, e.g. ending in id/prizeTextView when only the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
