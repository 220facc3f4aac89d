/*
 * Gives typed access to the views of the dialog_layout_tips layout resource: three
 * DrawableTextView views and two AppCompatTextView views under a ConstraintLayout root. Both
 * inflate overloads inflate the resource without attaching it, attach it only if asked, and then
 * pass the root to bind. bind finds each child by id in declaration order and constructs the
 * binding only if every lookup returns a view. Otherwise it throws with the resource name of the
 * first id it could not find.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable: every field is final and is assigned once in the private constructor
 * that bind calls.
 */
public final class DialogLayoutTipsBinding implements ViewBinding {
  /**
   * The root given to bind, kept private; getRoot exposes it with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView confirmStyleBlueTextView;

  @NonNull
  public final DrawableTextView confirmStylePinkTextView;

  @NonNull
  public final DrawableTextView confirmTextView;

  @NonNull
  public final AppCompatTextView contentTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private DialogLayoutTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView confirmStyleBlueTextView,
      @NonNull DrawableTextView confirmStylePinkTextView,
      @NonNull DrawableTextView confirmTextView, @NonNull AppCompatTextView contentTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.confirmStyleBlueTextView = confirmStyleBlueTextView;
    this.confirmStylePinkTextView = confirmStylePinkTextView;
    this.confirmTextView = confirmTextView;
    this.contentTextView = contentTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, for callers that attach the root themselves, for example
    // as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root even when
    // parent is non-null.
    View root = inflater.inflate(R.layout.dialog_layout_tips, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutTipsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can report which view was missing.
    int id;
    // A break from any null check skips the return and lands on the throw after the block.
    missingId: {
      id = R.id.confirm_style_blue_text_view;
      DrawableTextView confirmStyleBlueTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmStyleBlueTextView == null) {
        break missingId;
      }

      id = R.id.confirm_style_pink_text_view;
      DrawableTextView confirmStylePinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmStylePinkTextView == null) {
        break missingId;
      }

      id = R.id.confirm_text_view;
      DrawableTextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      AppCompatTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new DialogLayoutTipsBinding((ConstraintLayout) rootView, confirmStyleBlueTextView,
          confirmStylePinkTextView, confirmTextView, contentTextView, titleTextView);
    }
    // Converts the failing id into its full resource name, such as one ending in
    // id/content_text_view when the fourth lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout missing a required id fails at bind time, not later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
