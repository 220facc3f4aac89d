/*
 * Wraps the game-exit dialog layout so callers reach its root ConstraintLayout and four of its
 * children as typed fields. Callers either use inflate, which builds the view tree and passes it
 * to bind, or hand an already inflated view to bind directly. bind checks six children in a fixed
 * order and returns a new binding, or throws for the first child it cannot find. The fields are
 * final and set once, so an instance stays tied to the view tree it was built from.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class GameExitDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final DrawableTextView cancelTextView;

  @NonNull
  public final DrawableTextView confirmTextView;

  @NonNull
  public final AppCompatTextView contentTextView;

  public GameExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull DrawableTextView cancelTextView,
      @NonNull DrawableTextView confirmTextView, @NonNull AppCompatTextView contentTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the top view comes back detached, so its layout_
    // attributes get no parent LayoutParams until the caller adds it to a window or container.
    View root = inflater.inflate(R.layout.dialog_layout_lorrador_game_exit, null, false);
    return bind(root);
  }

  @NonNull
  public static GameExitDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.lorrador_dialog_close_image_view;
      AppCompatImageView closeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_exit_cancel_text_view;
      DrawableTextView cancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_exit_confirm_text_view;
      DrawableTextView confirmTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_exit_content_text_view;
      AppCompatTextView contentTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // The warning and title views are looked up only as a requirement: neither becomes a field,
      // yet bind still throws if either is absent.
      id = R.id.lorrador_game_exit_warn_text_view;
      AppCompatTextView warnTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (warnTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_settings_title_text_view;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout; any other root type fails
      // with ClassCastException instead of the missing-view message.
      return new GameExitDialogBinding((ConstraintLayout) rootView, closeImageView, cancelTextView,
          confirmTextView, contentTextView);
    }
    // Reached only through a break, so id still holds the identifier whose lookup returned null;
    // for an absent cancel view the message ends in the
    // package:id/lorrador_game_exit_cancel_text_view form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
