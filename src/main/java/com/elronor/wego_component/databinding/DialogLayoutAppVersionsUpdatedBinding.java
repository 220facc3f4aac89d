/*
 * Binds the dialog_layout_app_versions_updated layout to typed references for its ConstraintLayout
 * root and nine children: two DrawableTextViews, six AppCompatTextViews and one image. Both
 * inflate overloads inflate the layout detached and pass its root to bind. bind walks the nine ids
 * in field order, stops at the first one that finds nothing and throws, so the private constructor
 * is reached only with every view present. The binding keeps no state beyond these final
 * references.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLayoutAppVersionsUpdatedBinding implements ViewBinding {

  /**
   * Returned by getRoot with the narrower ConstraintLayout type, a covariant override of the View
   * return type declared by ViewBinding.
   */
  private final ConstraintLayout rootView;

  /**
   * Holds whatever bind found under version_update_container_view, cast to DrawableTextView.
   */
  public final DrawableTextView versionUpdateContainerView;

  public final AppCompatTextView versionUpdateContentTextView;

  public final AppCompatTextView versionUpdateContentTitleTextView;

  public final AppCompatImageView versionUpdateImageView;

  public final AppCompatTextView versionUpdateLatestNameTextView;

  public final AppCompatTextView versionUpdateLatestTitleTextView;

  public final AppCompatTextView versionUpdateReminderTextView;

  /**
   * Same class as versionUpdateContainerView but a separate view, found under
   * version_update_text_view.
   */
  public final DrawableTextView versionUpdateTextView;

  public final AppCompatTextView versionUpdateTitleTextView;

  private DialogLayoutAppVersionsUpdatedBinding(ConstraintLayout rootView,
      DrawableTextView versionUpdateContainerView,
      AppCompatTextView versionUpdateContentTextView,
      AppCompatTextView versionUpdateContentTitleTextView,
      AppCompatImageView versionUpdateImageView,
      AppCompatTextView versionUpdateLatestNameTextView,
      AppCompatTextView versionUpdateLatestTitleTextView,
      AppCompatTextView versionUpdateReminderTextView,
      DrawableTextView versionUpdateTextView,
      AppCompatTextView versionUpdateTitleTextView) {
    this.rootView = rootView;
    this.versionUpdateContainerView = versionUpdateContainerView;
    this.versionUpdateContentTextView = versionUpdateContentTextView;
    this.versionUpdateContentTitleTextView = versionUpdateContentTitleTextView;
    this.versionUpdateImageView = versionUpdateImageView;
    this.versionUpdateLatestNameTextView = versionUpdateLatestNameTextView;
    this.versionUpdateLatestTitleTextView = versionUpdateLatestTitleTextView;
    this.versionUpdateReminderTextView = versionUpdateReminderTextView;
    this.versionUpdateTextView = versionUpdateTextView;
    this.versionUpdateTitleTextView = versionUpdateTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogLayoutAppVersionsUpdatedBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no container layout parameters, and
    // the root comes back unattached.
    return inflate(inflater, null, false);
  }

  public static DialogLayoutAppVersionsUpdatedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_app_versions_updated, parent, false);
    if (attachToParent) {
      // The root joins parent only here, after inflation, because the inflate call above never
      // attaches it; a null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLayoutAppVersionsUpdatedBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // All nine lookups share one exit; for example, if only version_update_reminder_text_view is
    // absent, the first six succeed, id becomes R.id.version_update_reminder_text_view, and the
    // break skips the last two lookups.
    missingId: {
      id = R.id.version_update_container_view;
      DrawableTextView versionUpdateContainerView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateContainerView == null) {
        break missingId;
      }

      id = R.id.version_update_content_text_view;
      AppCompatTextView versionUpdateContentTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateContentTextView == null) {
        break missingId;
      }

      id = R.id.version_update_content_title_text_view;
      AppCompatTextView versionUpdateContentTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateContentTitleTextView == null) {
        break missingId;
      }

      id = R.id.version_update_image_view;
      AppCompatImageView versionUpdateImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateImageView == null) {
        break missingId;
      }

      id = R.id.version_update_latest_name_text_view;
      AppCompatTextView versionUpdateLatestNameTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateLatestNameTextView == null) {
        break missingId;
      }

      id = R.id.version_update_latest_title_text_view;
      AppCompatTextView versionUpdateLatestTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateLatestTitleTextView == null) {
        break missingId;
      }

      id = R.id.version_update_reminder_text_view;
      AppCompatTextView versionUpdateReminderTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateReminderTextView == null) {
        break missingId;
      }

      // If the layout puts a plain text view under this id, the lookup succeeds but the cast
      // throws ClassCastException instead of the missing-view error.
      id = R.id.version_update_text_view;
      DrawableTextView versionUpdateTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateTextView == null) {
        break missingId;
      }

      id = R.id.version_update_title_text_view;
      AppCompatTextView versionUpdateTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateTitleTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two AppCompatTextView
      // arguments here would still compile and would bind the wrong views to the fields.
      return new DialogLayoutAppVersionsUpdatedBinding((ConstraintLayout) rootView,
          versionUpdateContainerView, versionUpdateContentTextView, versionUpdateContentTitleTextView,
          versionUpdateImageView, versionUpdateLatestNameTextView, versionUpdateLatestTitleTextView,
          versionUpdateReminderTextView, versionUpdateTextView, versionUpdateTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so nothing in bind's signature
    // warns callers about it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
