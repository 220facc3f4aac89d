/*
 * Binds the delete-account layout to typed references for its ConstraintLayout root and nine
 * children: one image, seven text views and a toolbar. Both inflate methods end in bind, and
 * callers may also pass an already inflated view to bind directly. bind resolves every child by id
 * in a fixed order and calls the private constructor only when all are found, so an instance never
 * holds a null view; otherwise the call ends with a NullPointerException.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLayoutDeleteAccountBinding implements ViewBinding {

  /**
   * Private and returned through getRoot; bind casts the passed root to ConstraintLayout, so a
   * layout whose top element is another type fails with ClassCastException before any instance
   * exists.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, which only bind calls, and
   * only after the value is checked as non-null.
   */
  public final AppCompatImageView agreeImageView;

  public final AppCompatTextView confirmTextView;

  public final AppCompatTextView ensureAccountDeletionTextView;

  public final AppCompatTextView nonRiskAccountTextView;

  public final AppCompatTextView readAndAgreeLink;

  public final AppCompatTextView safeStateTextView;

  public final AppCompatTextView sensitiveOperationsTextView;

  public final AppCompatTextView supportTextView;

  public final AppToolBar toolbar;

  private ActivityLayoutDeleteAccountBinding(ConstraintLayout rootView,
      AppCompatImageView agreeImageView, AppCompatTextView confirmTextView,
      AppCompatTextView ensureAccountDeletionTextView,
      AppCompatTextView nonRiskAccountTextView,
      AppCompatTextView readAndAgreeLink, AppCompatTextView safeStateTextView,
      AppCompatTextView sensitiveOperationsTextView,
      AppCompatTextView supportTextView, AppToolBar toolbar) {
    this.rootView = rootView;
    this.agreeImageView = agreeImageView;
    this.confirmTextView = confirmTextView;
    this.ensureAccountDeletionTextView = ensureAccountDeletionTextView;
    this.nonRiskAccountTextView = nonRiskAccountTextView;
    this.readAndAgreeLink = readAndAgreeLink;
    this.safeStateTextView = safeStateTextView;
    this.sensitiveOperationsTextView = sensitiveOperationsTextView;
    this.supportTextView = supportTextView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is inflated without layout parameters from
   * any container and is returned unattached.
   */
  public static ActivityLayoutDeleteAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLayoutDeleteAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below, so bind receives
    // the layout's own root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_layout_delete_account, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLayoutDeleteAccountBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the resource id that was just tried.
    missingId: {
      id = R.id.agreeImageView;
      // The cast assumes the view under this id has the declared type; a different widget type
      // throws ClassCastException here rather than being reported as missing.
      AppCompatImageView agreeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (agreeImageView == null) {
        break missingId;
      }

      id = R.id.confirm_text_view;
      AppCompatTextView confirmTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.ensureAccountDeletionTextView;
      AppCompatTextView ensureAccountDeletionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ensureAccountDeletionTextView == null) {
        break missingId;
      }

      id = R.id.nonRiskAccountTextView;
      AppCompatTextView nonRiskAccountTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nonRiskAccountTextView == null) {
        break missingId;
      }

      id = R.id.readAndAgreeLink;
      AppCompatTextView readAndAgreeLink = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (readAndAgreeLink == null) {
        break missingId;
      }

      id = R.id.safeStateTextView;
      AppCompatTextView safeStateTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (safeStateTextView == null) {
        break missingId;
      }

      id = R.id.sensitiveOperationsTextView;
      AppCompatTextView sensitiveOperationsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sensitiveOperationsTextView == null) {
        break missingId;
      }

      id = R.id.supportTextView;
      AppCompatTextView supportTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (supportTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLayoutDeleteAccountBinding((ConstraintLayout) rootView, agreeImageView,
          confirmTextView, ensureAccountDeletionTextView, nonRiskAccountTextView, readAndAgreeLink,
          safeStateTextView, sensitiveOperationsTextView, supportTextView, toolbar);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so a
    // missing confirm_text_view is reported with a message ending in id/confirm_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
