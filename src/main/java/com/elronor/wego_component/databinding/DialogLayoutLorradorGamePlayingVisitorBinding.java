/*
 * Turns the dialog_layout_lorrador_game_playing_visitor layout resource into an object with one
 * typed field per child view it needs, so callers do not look views up themselves. Each inflate
 * overload inflates the resource and passes the root to bind. bind looks up five children by id in
 * a fixed order, stops at the first id it cannot find, and builds the instance only when all five
 * are found. getRoot returns the same ConstraintLayout that bind received, and that view is what a
 * caller places in a dialog or parent.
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
 * Holds the views of dialog_layout_lorrador_game_playing_visitor. bind() sets every field once, and
 * none is null afterwards.
 */
public final class DialogLayoutLorradorGamePlayingVisitorBinding implements ViewBinding {
  /**
   * The root passed to bind, after its cast to ConstraintLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked against null.
   */
  private DialogLayoutLorradorGamePlayingVisitorBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogLayoutLorradorGamePlayingVisitorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is returned detached. Without a parent the inflater
    // has nothing to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLorradorGamePlayingVisitorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and inflate
    // returns the layout's own root rather than parent. The addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_layout_lorrador_game_playing_visitor, parent, false);
    // Callers passing true must also pass a parent, because addView is called on it; the
    // one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutLorradorGamePlayingVisitorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: every failed lookup breaks out of it to the throw below, and the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.lorrador_dialog_close_image_view;
      AppCompatImageView lorradorDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (lorradorDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_exit_cancel_text_view;
      DrawableTextView lorradorGameExitCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameExitCancelTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_exit_confirm_text_view;
      DrawableTextView lorradorGameExitConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameExitConfirmTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_exit_content_text_view;
      DrawableTextView lorradorGameExitContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameExitContentTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_settings_title_text_view;
      AppCompatTextView lorradorSettingsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lorradorSettingsTitleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root fails here with
      // ClassCastException, not with the missing-view message.
      return new DialogLayoutLorradorGamePlayingVisitorBinding((ConstraintLayout) rootView,
          lorradorDialogCloseImageView, lorradorGameExitCancelTextView, lorradorGameExitConfirmTextView,
          lorradorGameExitContentTextView, lorradorSettingsTitleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If the fifth lookup
    // failed, the message ends in id/lorrador_settings_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the search stops there; later ids are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
