/*
 * Binds the account security layout and exposes the root, the toolbar and six text views to
 * callers. bind walks thirteen child ids in a fixed order, casts each found view to its expected
 * class, and stops at the first id not found. It then throws NullPointerException that names that
 * id. Only after every lookup succeeds does it call the constructor. For that reason, a layout
 * given to bind must contain all thirteen ids, not only the ones kept as fields.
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

public final class ActivityUserAccountSecurityBinding implements ViewBinding {
  public static ActivityUserAccountSecurityBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached. The caller is responsible for
    // adding it to a window or container.
    View root = inflater.inflate(R.layout.activity_user_account_security, null, false);
    return bind(root);
  }

  /**
   * This is the same View object that bind received, cast to ConstraintLayout, and getRoot returns
   * it.
   */
  public final ConstraintLayout root;

  public final AppCompatTextView accountBindingBackgroundTextView;

  public final AppCompatTextView accountBindingTextView;

  public final AppCompatTextView facebookTextView;

  public final AppCompatTextView googleTextView;

  public final AppCompatTextView nickTextView;

  public final AppCompatTextView setPwdBackgroundTextView;

  public final AppToolBar toolbar;

  /**
   * The arguments are positional. Six of them share the type AppCompatTextView, so passing two of
   * them in swapped order still compiles but points fields at the wrong views. bind passes them in
   * the order the fields are declared.
   */
  public ActivityUserAccountSecurityBinding(ConstraintLayout root,
      AppCompatTextView accountBindingBackgroundTextView,
      AppCompatTextView accountBindingTextView,
      AppCompatTextView facebookTextView, AppCompatTextView googleTextView,
      AppCompatTextView nickTextView,
      AppCompatTextView setPwdBackgroundTextView, AppToolBar toolbar) {
    this.root = root;
    this.accountBindingBackgroundTextView = accountBindingBackgroundTextView;
    this.accountBindingTextView = accountBindingTextView;
    this.facebookTextView = facebookTextView;
    this.googleTextView = googleTextView;
    this.nickTextView = nickTextView;
    this.setPwdBackgroundTextView = setPwdBackgroundTextView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Performs one lookup per id, in the order shown. Each lookup has the same shape: set id, find
   * the child, cast it, and break out if the result is null.
   */
  public static ActivityUserAccountSecurityBinding bind(View rootView) {
    int id;
    // A break from anywhere inside this block skips the return and falls to the error lines. The
    // id from the last assignment before the break is the one reported.
    missingId: {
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

      // The facebook, google and middle entries are cast to DrawableTextView, not
      // AppCompatTextView. The layout must declare those ids with a matching class, or the cast
      // throws ClassCastException.
      id = R.id.facebookBackgroundTextView;
      DrawableTextView facebookBackgroundTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (facebookBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.facebookTextView;
      AppCompatTextView facebookTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (facebookTextView == null) {
        break missingId;
      }

      id = R.id.googleBackgroundTextView;
      DrawableTextView googleBackgroundTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (googleBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.googleTextView;
      AppCompatTextView googleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (googleTextView == null) {
        break missingId;
      }

      id = R.id.middleDrawableTextView;
      DrawableTextView middleDrawableTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (middleDrawableTextView == null) {
        break missingId;
      }

      id = R.id.nickBackgroundTextView;
      AppCompatTextView nickBackgroundTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.nickTextView;
      AppCompatTextView nickTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickTextView == null) {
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

      // For example, if every id up to setPwdTextView is found but thirdMenuBackgroundTextView is
      // not, the exception message names R.id.thirdMenuBackgroundTextView. The toolbar lookup
      // after it never runs.
      id = R.id.thirdMenuBackgroundTextView;
      AppCompatTextView thirdMenuBackgroundTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdMenuBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Each argument here is the local result of the matching lookup, and all of them have been
      // checked as non-null by this point. The root cast requires a ConstraintLayout at the top of
      // the layout.
      return new ActivityUserAccountSecurityBinding((ConstraintLayout) rootView,
          accountBindingBackgroundTextView, accountBindingTextView, facebookTextView, googleTextView,
          nickTextView, setPwdBackgroundTextView, toolbar);
    }
    // getResourceName turns the int id into a package:type/name string, so the failure names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
