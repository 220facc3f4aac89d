/*
 * Binds the account bind-state tips dialog layout and gives callers the cancel and confirm buttons
 * and a content text view. inflate inflates the layout without a parent and passes it to bind.
 * bind checks five child ids in order and throws at the first one missing. The layout must hold
 * all five for the dialog binding to be built, even though three view fields are kept.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

/** 账号绑定状态提示弹框 */
public final class DialogBindStateTipsBinding implements ViewBinding {
  public static DialogBindStateTipsBinding inflate(LayoutInflater inflater) {
    // The layout resource name differs from the class name: this binds
    // dialog_layout_user_account_bind_state_tips.
    View root = inflater.inflate(R.layout.dialog_layout_user_account_bind_state_tips, null, false);
    return bind(root);
  }

  public final ConstraintLayout root;

  /**
   * Cancel and confirm are both DrawableTextView here, so the layout must declare them with that
   * class for the casts in bind to succeed.
   */
  public final DrawableTextView cancelTextView;

  public final DrawableTextView confirmTextView;

  public final AppCompatTextView contentTextView;

  /**
   * cancelTextView and confirmTextView have the same type, so swapping them at a call site
   * compiles but wires the wrong view to each field.
   */
  public DialogBindStateTipsBinding(ConstraintLayout root,
      DrawableTextView cancelTextView, DrawableTextView confirmTextView,
      AppCompatTextView contentTextView) {
    this.root = root;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.contentTextView = contentTextView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The lookup order is cancel, confirm, content, tips, unbinding tips. That order decides which
   * id is reported when more than one is absent.
   */
  public static DialogBindStateTipsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_text_view;
      DrawableTextView cancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.confirm_text_view;
      DrawableTextView confirmTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      AppCompatTextView contentTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.tips_text_view;
      AppCompatTextView tipsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      // For example, if the first four ids are found and unbinding_tips_text_view is not, the
      // break runs with id equal to R.id.unbinding_tips_text_view, and the exception names it.
      id = R.id.unbinding_tips_text_view;
      AppCompatTextView unbindingTipsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unbindingTipsTextView == null) {
        break missingId;
      }

      // Only the three view references listed here go into the binding, each of them already
      // checked as non-null. The root must be a ConstraintLayout or the cast throws.
      return new DialogBindStateTipsBinding((ConstraintLayout) rootView, cancelTextView,
          confirmTextView, contentTextView);
    }
    // This line is reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
