/*
 * Binds the activity_layout_confirm_delete_account layout: a toolbar, an avatar image, a
 * DrawableTextView and four AppCompatTextViews under a ConstraintLayout root. inflate inflates the
 * layout and passes its root to bind. bind looks up each of the seven children by id and returns a
 * binding holding all of them. If any child is absent, bind throws a NullPointerException whose
 * message carries that view's resource name.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityLayoutConfirmDeleteAccountBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final DrawableTextView accountDrawableTextView;

  public final ImageFilterView avatarImageView;

  public final AppCompatTextView confirmTextView;

  public final AppCompatTextView idTextView;

  public final AppCompatTextView nickTextView;

  public final AppCompatTextView tipsTextView;

  public final AppToolBar toolbar;

  private ActivityLayoutConfirmDeleteAccountBinding(ConstraintLayout rootView,
      DrawableTextView accountDrawableTextView, ImageFilterView avatarImageView,
      AppCompatTextView confirmTextView, AppCompatTextView idTextView,
      AppCompatTextView nickTextView, AppCompatTextView tipsTextView, AppToolBar toolbar) {
    this.rootView = rootView;
    this.accountDrawableTextView = accountDrawableTextView;
    this.avatarImageView = avatarImageView;
    this.confirmTextView = confirmTextView;
    this.idTextView = idTextView;
    this.nickTextView = nickTextView;
    this.tipsTextView = tipsTextView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLayoutConfirmDeleteAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLayoutConfirmDeleteAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the optional addView
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_layout_confirm_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLayoutConfirmDeleteAccountBinding bind(View rootView) {
    int id;
    // The seven lookups run in field order, so when several views are missing the exception names
    // only the first, for example accountDrawableTextView ahead of toolbar.
    missingId: {
      id = R.id.accountDrawableTextView;
      // Each cast assumes the view with this id has the declared type; a different widget class
      // under the same id throws ClassCastException rather than reaching the missing-id path.
      DrawableTextView accountDrawableTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (accountDrawableTextView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageFilterView avatarImageView = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      AppCompatTextView confirmTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.idTextView;
      AppCompatTextView idTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
        break missingId;
      }

      id = R.id.nickTextView;
      AppCompatTextView nickTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickTextView == null) {
        break missingId;
      }

      id = R.id.tipsTextView;
      AppCompatTextView tipsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, so every public field of the
      // binding is non-null.
      return new ActivityLayoutConfirmDeleteAccountBinding((ConstraintLayout) rootView,
          accountDrawableTextView, avatarImageView, confirmTextView, idTextView, nickTextView,
          tipsTextView, toolbar);
    }
    // Runs only after a break, when id is the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
