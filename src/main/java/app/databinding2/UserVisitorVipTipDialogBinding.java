/*
 * Binds a visitor VIP tip dialog whose only exposed child is its button. bind requires four
 * children in order: the button, a background image, a lock image and the tip text. It keeps just
 * the button, and it throws with the first missing id if any of the four is absent. inflate builds
 * the tree without a parent and passes it to bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class UserVisitorVipTipDialogBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatButton becomeVipButton;

  public UserVisitorVipTipDialogBinding(ConstraintLayout rootView,
      AppCompatButton becomeVipButton) {
    this.root = rootView;
    this.becomeVipButton = becomeVipButton;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * No parent is given and nothing is attached, so placing getRoot() in a container is left to the
   * caller.
   */
  public static UserVisitorVipTipDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_layout_user_visitor_vip_tip, null, false));
  }

  /**
   * The button is checked first. A missing button is therefore reported even when the images or
   * tip text are also missing.
   */
  public static UserVisitorVipTipDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_become_vip;
      AppCompatButton becomeVipButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (becomeVipButton == null) {
        break missingId;
      }

      // This image, the lock image and the tip text are required for the bind to succeed but are
      // dropped once found.
      id = R.id.iv_background;
      AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed. A root of
      // another type throws ClassCastException here.
      return new UserVisitorVipTipDialogBinding((ConstraintLayout) rootView, becomeVipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
