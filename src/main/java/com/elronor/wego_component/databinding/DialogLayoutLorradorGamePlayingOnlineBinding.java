/*
 * Wraps the dialog_layout_lorrador_game_playing_online layout: a ConstraintLayout root with one
 * AppCompatImageView, three DrawableTextViews and one AppCompatTextView. Both inflate overloads
 * inflate without attaching, optionally add the root to a parent, and then delegate to bind. bind
 * resolves the five IDs one at a time in constructor-parameter order. It breaks out at the first
 * null and throws a NullPointerException naming that ID; otherwise it builds a binding whose
 * references never change. Its confirm, content and title IDs match those of the kicked-out
 * binding, and the cancel ID is shared with the no-matching-players binding.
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

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the lorrador game playing-online dialog. The close image and the four text views are
 * all required, so no field is null once built.
 */
public final class DialogLayoutLorradorGamePlayingOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only non-text view here. bind checks it first, so a layout missing it reports
   * lorrador_dialog_close_image_view even if later views are also absent.
   */
  @NonNull
  public final AppCompatImageView lorradorDialogCloseImageView;

  @NonNull
  public final DrawableTextView lorradorGameExitCancelTextView;

  @NonNull
  public final DrawableTextView lorradorGameExitConfirmTextView;

  @NonNull
  public final DrawableTextView lorradorGameExitContentTextView;

  @NonNull
  public final AppCompatTextView lorradorSettingsTitleTextView;

  /**
   * Private; the argument order matches the lookup order in bind, one argument per checked ID.
   */
  private DialogLayoutLorradorGamePlayingOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView lorradorDialogCloseImageView,
      @NonNull DrawableTextView lorradorGameExitCancelTextView,
      @NonNull DrawableTextView lorradorGameExitConfirmTextView,
      @NonNull DrawableTextView lorradorGameExitContentTextView,
      @NonNull AppCompatTextView lorradorSettingsTitleTextView) {
    this.rootView = rootView;
    this.lorradorDialogCloseImageView = lorradorDialogCloseImageView;
    this.lorradorGameExitCancelTextView = lorradorGameExitCancelTextView;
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
  public static DialogLayoutLorradorGamePlayingOnlineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLorradorGamePlayingOnlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent without
    // adding it; the addView below does the adding, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.dialog_layout_lorrador_game_playing_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutLorradorGamePlayingOnlineBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.lorrador_dialog_close_image_view;
      // A view found under this ID but of another type throws ClassCastException here, before any
      // null check.
      AppCompatImageView lorradorDialogCloseImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_exit_cancel_text_view;
      DrawableTextView lorradorGameExitCancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameExitCancelTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_exit_confirm_text_view;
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

      // The root cast needs a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException after all five children were found.
      return new DialogLayoutLorradorGamePlayingOnlineBinding((ConstraintLayout) rootView,
          lorradorDialogCloseImageView, lorradorGameExitCancelTextView, lorradorGameExitConfirmTextView,
          lorradorGameExitContentTextView, lorradorSettingsTitleTextView);
    }
    // For example, if only the title view is missing, the first four lookups succeed, id is left
    // as lorrador_settings_title_text_view, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
