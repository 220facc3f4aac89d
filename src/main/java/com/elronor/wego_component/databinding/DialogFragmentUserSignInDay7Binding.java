/*
 * Binds the dialog_fragment_user_sign_in_day7 layout to typed references for its root and three
 * children: an image, a RecyclerView and a text view. Instances come from inflate or bind; bind
 * checks day7ImageView, day7RecyclerView and takeItTextView in that order and returns only when
 * all three exist, otherwise it throws NullPointerException with the first missing id's name.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class DialogFragmentUserSignInDay7Binding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView day7ImageView;

  public final RecyclerView day7RecyclerView;

  public final AppCompatTextView takeItTextView;

  /**
   * Private so that instances come only from bind, which guarantees none of the arguments is null.
   */
  private DialogFragmentUserSignInDay7Binding(ConstraintLayout rootView,
      AppCompatImageView day7ImageView, RecyclerView day7RecyclerView,
      AppCompatTextView takeItTextView) {
    this.rootView = rootView;
    this.day7ImageView = day7ImageView;
    this.day7RecyclerView = day7RecyclerView;
    this.takeItTextView = takeItTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogFragmentUserSignInDay7Binding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and false, so the parent-taking overload never reaches addView
    // from here.
    return inflate(inflater, null, false);
  }

  public static DialogFragmentUserSignInDay7Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_user_sign_in_day7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentUserSignInDay7Binding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.day7ImageView;
      AppCompatImageView day7ImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (day7ImageView == null) {
        break missingId;
      }

      id = R.id.day7RecyclerView;
      // Only the view is found here; bind sets no adapter or layout manager on it.
      RecyclerView day7RecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (day7RecyclerView == null) {
        break missingId;
      }

      id = R.id.takeItTextView;
      AppCompatTextView takeItTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (takeItTextView == null) {
        break missingId;
      }

      return new DialogFragmentUserSignInDay7Binding((ConstraintLayout) rootView, day7ImageView,
          day7RecyclerView, takeItTextView);
    }
    // Runs only after a break out of the labeled block, because every successful path returns
    // inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
