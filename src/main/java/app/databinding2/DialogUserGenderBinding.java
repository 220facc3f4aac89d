/*
 * Binds the gender picker dialog layout and exposes cancel and confirm controls plus a female and
 * a male pair of image views. Each pair has a ShapeableImageView and an AppCompatImageView.
 * inflate inflates the layout detached and calls bind. bind looks up eight ids in order and throws
 * NullPointerException at the first one missing. The layout must contain all eight ids for a
 * binding to be returned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class DialogUserGenderBinding implements ViewBinding {
  public static DialogUserGenderBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_layout_user_gender, null, false);
    return bind(root);
  }

  public final ConstraintLayout root;

  /**
   * Unlike the other dialogs bound here, this layout uses camelCase ids such as cancelTextView
   * rather than cancel_text_view. A layout that uses the snake_case names fails at the first
   * lookup.
   */
  public final DrawableTextView cancelTextView;

  public final DrawableTextView confirmTextView;

  /**
   * ShapeableImageView is the Material Components image view that clips to a shape appearance. The
   * layout must declare these ids with that class, or the cast in bind throws.
   */
  public final ShapeableImageView femaleImageView;

  public final AppCompatImageView femaleSelectImageView;

  public final ShapeableImageView maleImageView;

  public final AppCompatImageView maleSelectImageView;

  /**
   * The constructor takes the female pair before the male pair, each as ShapeableImageView
   * followed by AppCompatImageView. Passing the male views in the female slots compiles, because
   * the types match.
   */
  public DialogUserGenderBinding(ConstraintLayout root,
      DrawableTextView cancelTextView, DrawableTextView confirmTextView,
      ShapeableImageView femaleImageView, AppCompatImageView femaleSelectImageView,
      ShapeableImageView maleImageView, AppCompatImageView maleSelectImageView) {
    this.root = root;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.femaleImageView = femaleImageView;
    this.femaleSelectImageView = femaleSelectImageView;
    this.maleImageView = maleImageView;
    this.maleSelectImageView = maleSelectImageView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static DialogUserGenderBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so the break carries the failing id out of the labeled
      // block.
      id = R.id.cancelTextView;
      DrawableTextView cancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      DrawableTextView confirmTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      // The female views are checked before the two tip and title text views, and the male views
      // after them. A layout missing both femaleImageView and maleImageView reports
      // femaleImageView.
      id = R.id.femaleImageView;
      ShapeableImageView femaleImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (femaleImageView == null) {
        break missingId;
      }

      id = R.id.femaleSelectImageView;
      AppCompatImageView femaleSelectImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (femaleSelectImageView == null) {
        break missingId;
      }

      // For example, if all four female and control views exist but genderTipTextView does not,
      // the message names R.id.genderTipTextView. The male views are never looked up.
      id = R.id.genderTipTextView;
      AppCompatTextView genderTipTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (genderTipTextView == null) {
        break missingId;
      }

      id = R.id.genderTitleTextView;
      AppCompatTextView genderTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (genderTitleTextView == null) {
        break missingId;
      }

      id = R.id.maleImageView;
      ShapeableImageView maleImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (maleImageView == null) {
        break missingId;
      }

      id = R.id.maleSelectImageView;
      AppCompatImageView maleSelectImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (maleSelectImageView == null) {
        break missingId;
      }

      // Only the views stored as fields are passed, each one already checked as non-null. The root
      // cast requires a ConstraintLayout at the top of the layout.
      return new DialogUserGenderBinding((ConstraintLayout) rootView, cancelTextView,
          confirmTextView, femaleImageView, femaleSelectImageView, maleImageView,
          maleSelectImageView);
    }
    // getResourceName turns the id into package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
