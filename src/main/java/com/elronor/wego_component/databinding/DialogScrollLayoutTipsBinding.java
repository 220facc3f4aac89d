/*
 * Binds the dialog_scroll_layout_tips layout resource to typed fields. It has the same text views
 * as the tips dialog binding, plus a nested ConstraintLayout, clClose. inflate creates the view
 * tree and hands its root to bind. bind resolves six ids in order, clClose first, and throws on
 * the first one it cannot find. The returned binding holds final references, and getRoot gives
 * back the top-level ConstraintLayout.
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
 * Instances come only from bind; the private constructor receives views that have already been
 * found.
 */
public final class DialogScrollLayoutTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clClose;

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
   * Private so callers cannot pass null views around the checks in bind.
   */
  private DialogScrollLayoutTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClose, @NonNull DrawableTextView confirmStyleBlueTextView,
      @NonNull DrawableTextView confirmStylePinkTextView,
      @NonNull DrawableTextView confirmTextView, @NonNull AppCompatTextView contentTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.clClose = clClose;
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
  public static DialogScrollLayoutTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root's own layout params are not
    // resolved until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScrollLayoutTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the layout root, which bind needs;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_scroll_layout_tips, parent, false);
    // Attaches by hand. A true flag with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScrollLayoutTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null jumps past the return to the error path.
    missingId: {
      // clClose is checked first, so if it and a text view are both absent, the message names
      // cl_close.
      id = R.id.cl_close;
      ConstraintLayout clClose = ViewBindings.findChildViewById(rootView, id);
      if (clClose == null) {
        break missingId;
      }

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

      // Builds the binding once all six views are found. The root is cast to ConstraintLayout, so
      // any other root type throws ClassCastException here.
      return new DialogScrollLayoutTipsBinding((ConstraintLayout) rootView, clClose,
          confirmStyleBlueTextView, confirmStylePinkTextView, confirmTextView, contentTextView,
          titleTextView);
    }
    // id still holds the value from the failed lookup; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller of bind or inflate never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
