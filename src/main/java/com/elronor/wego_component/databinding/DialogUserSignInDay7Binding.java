/*
 * Binds the dialog_user_sign_in_day7 layout resource, whose ConstraintLayout root is also exposed
 * as clContent. Beside it are two ShapeableImageView views, an AppCompatTextView and three
 * AppCompatImageView views. inflate creates the tree and passes the root to bind. bind takes
 * clContent straight from the root, then finds the other six views by id, stopping at the first
 * missing one. Fields are final, so the binding stays as bind built it.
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

import androidx.viewbinding.ViewBindings;

/**
 * Immutable view holder; the private constructor is called only from bind after its checks.
 */
public final class DialogUserSignInDay7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clContent;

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
  public final AppCompatImageView todoSignImageView;

  /**
   * rootView and clContent arrive as the same ConstraintLayout, cast twice in bind.
   */
  private DialogUserSignInDay7Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent,
      @NonNull ShapeableImageView completeBackGroundImageView,
      @NonNull ShapeableImageView completeImageView, @NonNull AppCompatTextView dayTitleTextView,
      @NonNull AppCompatImageView displayImageView, @NonNull AppCompatImageView prizeImageView,
      @NonNull AppCompatImageView todoSignImageView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.completeBackGroundImageView = completeBackGroundImageView;
    this.completeImageView = completeImageView;
    this.dayTitleTextView = dayTitleTextView;
    this.displayImageView = displayImageView;
    this.prizeImageView = prizeImageView;
    this.todoSignImageView = todoSignImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSignInDay7Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is used, so nothing is attached and no layout params come from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSignInDay7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; parent, if any, gives only
    // layout params.
    View root = inflater.inflate(R.layout.dialog_user_sign_in_day7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSignInDay7Binding bind(@NonNull View rootView) {
    // Holds the current lookup id for the error message. The clContent step sets no id, since it
    // cannot fail as a missing view.
    int id;
    missingId: {
      // Cast, not lookup, so it is never null. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any id is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // These ids are also used by DialogUserSignInItemBinding, but each lookup searches only
      // under this binding's own rootView, so the layouts do not mix.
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

      id = R.id.todoSignImageView;
      AppCompatImageView todoSignImageView = ViewBindings.findChildViewById(rootView, id);
      if (todoSignImageView == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the root is passed both as rootView and as
      // clContent.
      return new DialogUserSignInDay7Binding((ConstraintLayout) rootView, clContent,
          completeBackGroundImageView, completeImageView, dayTitleTextView, displayImageView,
          prizeImageView, todoSignImageView);
    }
    // Names the id whose lookup failed, e.g. one ending in id/prizeImageView when the fifth lookup
    // is the first null.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so inflate and bind fail at once when the resource lacks one of the six
    // ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
