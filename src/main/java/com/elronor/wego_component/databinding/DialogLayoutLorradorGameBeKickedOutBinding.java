/*
 * Wraps the dialog_layout_lorrador_game_be_kicked_out layout under a ConstraintLayout root and
 * holds its two DrawableTextView children and one AppCompatTextView. Both inflate overloads
 * inflate detached, optionally add the view to the parent, then hand it to bind. bind resolves the
 * confirm, content and title IDs in that order. A binding exists only after all three lookups
 * succeed, and its fields are final from then on.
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
 * Binding for the lorrador game kicked-out dialog. The confirm, content and title views are all
 * required.
 */
public final class DialogLayoutLorradorGameBeKickedOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView lorradorGameExitConfirmTextView;

  @NonNull
  public final DrawableTextView lorradorGameExitContentTextView;

  @NonNull
  public final AppCompatTextView lorradorSettingsTitleTextView;

  private DialogLayoutLorradorGameBeKickedOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView lorradorGameExitConfirmTextView,
      @NonNull DrawableTextView lorradorGameExitContentTextView,
      @NonNull AppCompatTextView lorradorSettingsTitleTextView) {
    this.rootView = rootView;
    this.lorradorGameExitConfirmTextView = lorradorGameExitConfirmTextView;
    this.lorradorGameExitContentTextView = lorradorGameExitContentTextView;
    this.lorradorSettingsTitleTextView = lorradorSettingsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutLorradorGameBeKickedOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLorradorGameBeKickedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the addView below is the only attach step. It runs only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_lorrador_game_be_kicked_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutLorradorGameBeKickedOutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.lorrador_game_exit_confirm_text_view;
      // The cast runs before the null check. A null result casts without error, but a view of
      // another type under this ID throws ClassCastException instead of reaching the missing-ID
      // path.
      DrawableTextView lorradorGameExitConfirmTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameExitConfirmTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_exit_content_text_view;
      DrawableTextView lorradorGameExitContentTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameExitContentTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_settings_title_text_view;
      AppCompatTextView lorradorSettingsTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorSettingsTitleTextView == null) {
        break missingId;
      }

      // Assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here, after all three children were already found.
      return new DialogLayoutLorradorGameBeKickedOutBinding((ConstraintLayout) rootView,
          lorradorGameExitConfirmTextView, lorradorGameExitContentTextView, lorradorSettingsTitleTextView);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message
    // carries a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
