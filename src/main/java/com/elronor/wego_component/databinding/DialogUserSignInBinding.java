/*
 * Binds the dialog_user_sign_in layout resource: two AppCompatImageView views, a RecyclerView and
 * an AppCompatTextView under a ConstraintLayout root. inflate creates the tree and passes its root
 * to bind. bind looks up the four children by id in order, throws naming the first missing one,
 * and otherwise returns a binding whose fields are fixed for its lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

/**
 * 签到弹窗
 */
public final class DialogUserSignInBinding implements ViewBinding {
  /**
   * Root view as cast in bind; getRoot is the only public way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSignInBg;

  /**
   * Only the view is looked up here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final AppCompatTextView tvSingIn;

  private DialogUserSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSignInBg,
      @NonNull RecyclerView rvSignIn, @NonNull AppCompatTextView tvSingIn) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSignInBg = ivSignInBg;
    this.rvSignIn = rvSignIn;
    this.tvSingIn = tvSingIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root. The branch below adds it to parent
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_user_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSignInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either yields a view or breaks to the throw, leaving id set to the id that
    // failed.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sign_in_bg;
      AppCompatImageView ivSignInBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInBg == null) {
        break missingId;
      }

      id = R.id.rv_sign_in;
      RecyclerView rvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sing_in;
      AppCompatTextView tvSingIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSingIn == null) {
        break missingId;
      }

      // Runs only after all four views were found. The root must be a ConstraintLayout or this
      // cast throws.
      return new DialogUserSignInBinding((ConstraintLayout) rootView, ivClose, ivSignInBg,
          rvSignIn, tvSingIn);
    }
    // Looks up the name of the failing id, e.g. one ending in id/rv_sign_in when the third lookup
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing view aborts bind, and the message reports only that one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
