/*
 * Binds the match-start dialog, keeping the root and its confirm button; bind requires both the
 * content and the confirm text views to exist, and inflate creates the layout unattached and binds
 * it.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class GameBallStartMatchDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView startMatchingConfirmTextView;

  public GameBallStartMatchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView startMatchingConfirmTextView) {
    this.rootView = rootView;
    this.startMatchingConfirmTextView = startMatchingConfirmTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBallStartMatchDialogBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The content text view is searched first and only checked, not stored; if it is missing,
      // the exception names it even when the confirm view is also absent.
      id = R.id.lorrador_game_content_text_view;
      DrawableTextView gameContentTextView = ViewBindings.findChildViewById(view, id);
      if (gameContentTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_start_matching_confirm_text_view;
      DrawableTextView startMatchingConfirmTextView = ViewBindings.findChildViewById(view, id);
      if (startMatchingConfirmTextView == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException instead of the NullPointerException used for missing children.
      return new GameBallStartMatchDialogBinding((ConstraintLayout) view,
          startMatchingConfirmTextView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GameBallStartMatchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_layout_lorrador_game_ball_start_match_entertainment,
        null, false));
  }
}
