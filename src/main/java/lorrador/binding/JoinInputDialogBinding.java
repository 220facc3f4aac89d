/*
 * Binds dialog_layout_join_input, a dialog with a close image, an edit text for input and a join
 * text, to typed fields. bind checks five IDs in order and keeps three of them. The first absent
 * ID ends the search and is reported by resource name in a NullPointerException. inflate only adds
 * a detached inflation in front of bind.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * The binding holds views only; no listener or text is set here. Any click handling, and any
 * reading of inputEditText, has to be attached by the code that creates the binding.
 */
public final class JoinInputDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final AppCompatTextView joinText;

  public JoinInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatEditText inputEditText,
      @NonNull AppCompatTextView joinText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.inputEditText = inputEditText;
    this.joinText = joinText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_layout_join_input, null, false));
  }

  @NonNull
  public static JoinInputDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break skips the return with id set to the lookup that failed. For example, if the edit
    // text is missing, the close image and content text have already been found, and the exception
    // names lorrador_game_input_edit_text.
    missingId: {
      id = R.id.lorrador_dialog_close_image_view;
      AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // This view is required but discarded: a layout without it fails bind even though nothing
      // reads it through the binding.
      id = R.id.lorrador_game_input_content_text_view;
      AppCompatTextView lorradorGameInputContentTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameInputContentTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_input_edit_text;
      AppCompatEditText inputEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.lorrador_game_join_text_view;
      AppCompatTextView joinText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (joinText == null) {
        break missingId;
      }

      // lorrador_settings_title_text_view is searched for only under this dialog's root. The
      // dialog layout itself must define a view with that ID; a view with the same ID in another
      // layout does not satisfy the check. Like the content text, it is not stored.
      id = R.id.lorrador_settings_title_text_view;
      AppCompatTextView lorradorSettingsTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorSettingsTitleTextView == null) {
        break missingId;
      }

      // The root cast comes last, so a root other than ConstraintLayout throws ClassCastException
      // after all five lookups have passed.
      return new JoinInputDialogBinding((ConstraintLayout) rootView, closeImage, inputEditText,
          joinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
