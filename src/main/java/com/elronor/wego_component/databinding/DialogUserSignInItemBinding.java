/*
 * Binds the dialog_user_sign_in_item layout resource to seven typed child fields under a
 * ConstraintLayout root. These are the Day7 dialog's views plus prizeTextView, but with no
 * clContent alias of the root. Each inflate overload inflates the resource and hands the root to
 * bind. bind resolves the seven ids in a fixed order and returns the binding only when every one
 * is found; otherwise it throws naming the first missing id. All fields are final and set in one
 * constructor call.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.R;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, so each public field refers to a view that was found.
 */
public final class DialogUserSignInItemBinding implements ViewBinding {
  /**
   * Root given to bind and cast to ConstraintLayout, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView completeBackGroundImageView;

  @NonNull
  public final ShapeableImageView completeImageView;

  @NonNull
  public final AppCompatTextView dayTitleTextView;

  @NonNull
  public final AppCompatImageView displayImageView;

  @NonNull
  public final AppCompatImageView prizeImageView;

  @NonNull
  public final BoundDrawableTextView prizeTextView;

  @NonNull
  public final AppCompatImageView todoSignImageView;

  /**
   * Private; bind supplies the seven views in the same order it looked them up.
   */
  private DialogUserSignInItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView completeBackGroundImageView,
      @NonNull ShapeableImageView completeImageView, @NonNull AppCompatTextView dayTitleTextView,
      @NonNull AppCompatImageView displayImageView, @NonNull AppCompatImageView prizeImageView,
      @NonNull BoundDrawableTextView prizeTextView,
      @NonNull AppCompatImageView todoSignImageView) {
    this.rootView = rootView;
    this.completeBackGroundImageView = completeBackGroundImageView;
    this.completeImageView = completeImageView;
    this.dayTitleTextView = dayTitleTextView;
    this.displayImageView = displayImageView;
    this.prizeImageView = prizeImageView;
    this.prizeTextView = prizeTextView;
    this.todoSignImageView = todoSignImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSignInItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSignInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs to search.
    View root = inflater.inflate(R.layout.dialog_user_sign_in_item, parent, false);
    // Adds the root to parent only on request; a true flag with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSignInItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves this block with id set to that lookup's id.
    missingId: {
      // The same ids appear in DialogUserSignInDay7Binding; lookups stay within this rootView, so
      // the two layouts do not interfere.
      id = R.id.completeBackGroundImageView;
      ShapeableImageView completeBackGroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (completeBackGroundImageView == null) {
        break missingId;
      }

      id = R.id.completeImageView;
      ShapeableImageView completeImageView = ViewBindings.findChildViewById(rootView, id);
      if (completeImageView == null) {
        break missingId;
      }

      id = R.id.dayTitleTextView;
      AppCompatTextView dayTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleTextView == null) {
        break missingId;
      }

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

      // The seventh and last lookup; the binding is built only if it also succeeds.
      id = R.id.todoSignImageView;
      AppCompatImageView todoSignImageView = ViewBindings.findChildViewById(rootView, id);
      if (todoSignImageView == null) {
        break missingId;
      }

      // Every view has been found. The root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogUserSignInItemBinding((ConstraintLayout) rootView,
          completeBackGroundImageView, completeImageView, dayTitleTextView, displayImageView,
          prizeImageView, prizeTextView, todoSignImageView);
    }
    // Resolves the failed id to its package:type/entry name, e.g. ending in id/dayTitleTextView
    // when the third lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no handler, and the first missing view ends bind without checking
    // the rest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
