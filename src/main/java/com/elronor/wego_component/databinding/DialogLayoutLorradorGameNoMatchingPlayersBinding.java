/*
 * Wraps the dialog_layout_lorrador_game_no_matching_players layout and gives typed access to its
 * three DrawableTextView children under a ConstraintLayout root. Callers either inflate through
 * the overloads, which end in bind, or call bind directly on a view they already hold. bind
 * resolves the content, cancel and confirm IDs in that order and throws a NullPointerException
 * naming the first one it cannot find. Nothing here holds state beyond the final view references.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the lorrador no-matching-players dialog. The content, cancel and confirm views are all
 * required.
 */
public final class DialogLayoutLorradorGameNoMatchingPlayersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView lorradorGameContentTextView;

  @NonNull
  public final DrawableTextView lorradorGameExitCancelTextView;

  @NonNull
  public final DrawableTextView lorradorGameExitConfirmTextView;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private DialogLayoutLorradorGameNoMatchingPlayersBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView lorradorGameContentTextView,
      @NonNull DrawableTextView lorradorGameExitCancelTextView,
      @NonNull DrawableTextView lorradorGameExitConfirmTextView) {
    this.rootView = rootView;
    this.lorradorGameContentTextView = lorradorGameContentTextView;
    this.lorradorGameExitCancelTextView = lorradorGameExitCancelTextView;
    this.lorradorGameExitConfirmTextView = lorradorGameExitConfirmTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutLorradorGameNoMatchingPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLorradorGameNoMatchingPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done by the explicit addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_lorrador_game_no_matching_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutLorradorGameNoMatchingPlayersBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Checked first, so if several views are absent the message reports this ID before the
      // cancel or confirm IDs.
      id = R.id.lorrador_game_content_text_view;
      DrawableTextView lorradorGameContentTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameContentTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_exit_cancel_text_view;
      DrawableTextView lorradorGameExitCancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameExitCancelTextView == null) {
        break missingId;
      }

      // The same ID is used by the kicked-out and playing-online bindings; each binding searches
      // only its own root view, so the ID resolves to a different view in each layout.
      id = R.id.lorrador_game_exit_confirm_text_view;
      DrawableTextView lorradorGameExitConfirmTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameExitConfirmTextView == null) {
        break missingId;
      }

      return new DialogLayoutLorradorGameNoMatchingPlayersBinding((ConstraintLayout) rootView,
          lorradorGameContentTextView, lorradorGameExitCancelTextView, lorradorGameExitConfirmTextView);
    }
    // Reached only after a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
