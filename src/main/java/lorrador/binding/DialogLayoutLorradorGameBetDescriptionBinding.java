/*
 * Gives typed access to the dialog_layout_lorrador_game_bet_description layout, keeping only its
 * root and one DrawableTextView. inflate builds the tree with no parent and delegates to bind.
 * bind requires three children and throws on the first missing id, but it stores only the exit
 * confirm view.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLayoutLorradorGameBetDescriptionBinding implements ViewBinding {
  @NonNull
  public final DrawableTextView exitConfirmTextView;

  @NonNull
  public final ConstraintLayout rootView;

  public DialogLayoutLorradorGameBetDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView exitConfirmTextView) {
    this.rootView = rootView;
    this.exitConfirmTextView = exitConfirmTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("InvalidResourceType")
  public static DialogLayoutLorradorGameBetDescriptionBinding bind(@NonNull View view) {
    // Holds the id being looked up, so the thrown message names the first of the three ids that
    // was not found.
    int id;
    // A missing required child breaks out of this block to the error below.
    missingId: {
      id = R.id.lorrador_game_exit_confirm_text_view;
      DrawableTextView exitConfirmTextView = (DrawableTextView) ViewBindings.findChildViewById(view, id);
      if (exitConfirmTextView == null) {
        break missingId;
      }

      // The content view and the title view that follows are presence-only: bind needs them, but
      // the constructor never receives them.
      id = R.id.lorrador_game_exit_content_text_view;
      DrawableTextView exitContentTextView = (DrawableTextView) ViewBindings.findChildViewById(view, id);
      if (exitContentTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_settings_title_text_view;
      AppCompatTextView settingsTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (settingsTitleTextView == null) {
        break missingId;
      }

      // The cast makes a root of any type other than ConstraintLayout fail with a
      // ClassCastException.
      return new DialogLayoutLorradorGameBetDescriptionBinding((ConstraintLayout) view,
          exitConfirmTextView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogLayoutLorradorGameBetDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_layout_lorrador_game_bet_description, null, false));
  }
}
