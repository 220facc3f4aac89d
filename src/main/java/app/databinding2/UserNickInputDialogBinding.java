/*
 * Binds a nickname input dialog made of cancel and confirm actions, an edit field and a count
 * label. inflate builds the tree without a parent and passes it to bind. bind checks five children
 * in order and keeps four of them. The title text view must exist but is not stored. If any child
 * is absent, bind throws with the first missing id and returns nothing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class UserNickInputDialogBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final DrawableTextView cancelTextView;

  public final DrawableTextView confirmTextView;

  /**
   * This field and nickCountTextView are named differently from their layout ids,
   * R.id.inputNickEditText and R.id.roomNickContentCountTextView. Search the layout by those ids,
   * not by the field names.
   */
  public final AppCompatEditText nickEditText;

  public final AppCompatTextView nickCountTextView;

  public UserNickInputDialogBinding(ConstraintLayout rootView,
      DrawableTextView cancelTextView, DrawableTextView confirmTextView,
      AppCompatEditText nickEditText, AppCompatTextView nickCountTextView) {
    this.root = rootView;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.nickEditText = nickEditText;
    this.nickCountTextView = nickCountTextView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The caller must attach getRoot() to a container itself, because inflation here uses no parent.
   */
  public static UserNickInputDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_layout_user_nick_input, null, false));
  }

  public static UserNickInputDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.inputNickEditText;
      AppCompatEditText nickEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nickEditText == null) {
        break missingId;
      }

      // The title is required but not kept, so a layout without it fails the bind even though the
      // binding never exposes it.
      id = R.id.nickTitleTextView;
      AppCompatTextView nickTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickTitleTextView == null) {
        break missingId;
      }

      id = R.id.roomNickContentCountTextView;
      AppCompatTextView nickCountTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickCountTextView == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. Another root type throws ClassCastException
      // here, after all five lookups pass.
      return new UserNickInputDialogBinding((ConstraintLayout) rootView, cancelTextView,
          confirmTextView, nickEditText, nickCountTextView);
    }
    // For example, if the edit field and the count label are both missing, the edit field is
    // checked first. id is then R.id.inputNickEditText, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
