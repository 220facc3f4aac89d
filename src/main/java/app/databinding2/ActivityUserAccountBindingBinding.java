/*
 * Binds the account binding layout and gives callers the root ConstraintLayout and the toolbar.
 * inflate inflates the layout without a parent and passes the result to bind. bind looks up six
 * children by id, one after another, and throws NullPointerException at the first one absent. A
 * layout passed to bind must contain all six ids for a binding to be returned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserAccountBindingBinding implements ViewBinding {
  public static ActivityUserAccountBindingBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, and it has no
    // layout params from the XML root element.
    View root = inflater.inflate(R.layout.activity_user_account_binding, null, false);
    return bind(root);
  }

  public final ConstraintLayout root;

  public final AppToolBar toolbar;

  public ActivityUserAccountBindingBinding(ConstraintLayout root,
      AppToolBar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityUserAccountBindingBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step writes id before its lookup, so a break carries the id that just failed to the
      // exception below. For example, with every text view present but no toolbar, the message
      // names R.id.toolbar.
      id = R.id.accountBindingBackgroundTextView;
      AppCompatTextView accountBindingBackgroundTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (accountBindingBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.accountBindingTextView;
      AppCompatTextView accountBindingTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (accountBindingTextView == null) {
        break missingId;
      }

      id = R.id.middleDrawableTextView;
      // If the view found for this id is of a class other than the one in the cast, this line
      // throws ClassCastException instead of reaching the missing-id path.
      DrawableTextView middleDrawableTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (middleDrawableTextView == null) {
        break missingId;
      }

      id = R.id.setPwdBackgroundTextView;
      AppCompatTextView setPwdBackgroundTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (setPwdBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.setPwdTextView;
      AppCompatTextView setPwdTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (setPwdTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. A root of any other
      // type throws ClassCastException here, after all six lookups have succeeded.
      return new ActivityUserAccountBindingBinding((ConstraintLayout) rootView, toolbar);
    }
    // Only the first missing id is reported, because the block stops at the first failed lookup.
    // Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
