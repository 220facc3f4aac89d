/*
 * Binds the user description input dialog layout and exposes its cancel and confirm controls, the
 * text input and a count text view. inflate inflates the layout detached and calls bind. bind
 * looks up five ids in order, casting each found view, and throws NullPointerException at the
 * first id it cannot find. The returned binding holds four child views plus the root.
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

public final class DialogUserDescInputBinding implements ViewBinding {
  public static DialogUserDescInputBinding inflate(LayoutInflater inflater) {
    // The layout used is dialog_layout_user_desc_input, inflated with no parent, so the caller
    // must attach the root before showing it.
    View root = inflater.inflate(R.layout.dialog_layout_user_desc_input, null, false);
    return bind(root);
  }

  public final ConstraintLayout root;

  /**
   * Cancel is a DrawableTextView while confirm is an AppCompatTextView. The layout's declared
   * classes must match each cast in bind.
   */
  public final DrawableTextView cancelTextView;

  public final AppCompatTextView confirmTextView;

  public final AppCompatEditText inputEditText;

  public final AppCompatTextView roomNoticeCountTextView;

  /**
   * The parameters follow the same order as the fields, and confirmTextView and
   * roomNoticeCountTextView share a type. A positional swap of those two still compiles.
   */
  public DialogUserDescInputBinding(ConstraintLayout root,
      DrawableTextView cancelTextView, AppCompatTextView confirmTextView,
      AppCompatEditText inputEditText,
      AppCompatTextView roomNoticeCountTextView) {
    this.root = root;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.inputEditText = inputEditText;
    this.roomNoticeCountTextView = roomNoticeCountTextView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static DialogUserDescInputBinding bind(View rootView) {
    int id;
    missingId: {
      // The title id is checked first, so a layout lacking it fails with that id before cancel or
      // confirm is looked up.
      id = R.id.announcement_title_text_view;
      AppCompatTextView announcementTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (announcementTitleTextView == null) {
        break missingId;
      }

      id = R.id.cancel_text_view;
      DrawableTextView cancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.confirm_text_view;
      AppCompatTextView confirmTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      // The field name and the id name differ. input_announcement_edit_text fills inputEditText,
      // and room_notice_content_count_text_view fills roomNoticeCountTextView.
      id = R.id.input_announcement_edit_text;
      AppCompatEditText inputEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.room_notice_content_count_text_view;
      AppCompatTextView roomNoticeCountTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (roomNoticeCountTextView == null) {
        break missingId;
      }

      // Every argument has passed its null check. The cast to ConstraintLayout is the last check
      // and throws ClassCastException for any other root type.
      return new DialogUserDescInputBinding((ConstraintLayout) rootView, cancelTextView,
          confirmTextView, inputEditText, roomNoticeCountTextView);
    }
    // The resource name of the failed id becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
