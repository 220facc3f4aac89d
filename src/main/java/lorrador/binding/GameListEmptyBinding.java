/*
 * Binds the empty-state layout activity_lorrador_game_list_empty to typed fields for its battle
 * text and content text. bind requires three views in order: the two it keeps and one under
 * lorrador_game_list_empty_image_view. It throws a NullPointerException naming the first one
 * missing, and inflate feeds a detached, freshly inflated tree into bind.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to activity_lorrador_game_list_empty. Its root is a LinearLayout, not a
 * ConstraintLayout, so bind's root cast differs from the other bindings.
 */
public final class GameListEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DrawableTextView battleText;

  @NonNull
  public final AppCompatTextView contentText;

  public GameListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView battleText, @NonNull AppCompatTextView contentText) {
    this.rootView = rootView;
    this.battleText = battleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_lorrador_game_list_empty, null, false));
  }

  @NonNull
  public static GameListEmptyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id at the failing lookup. For example, if the content text is missing, only
    // the battle text has been found and the exception names lorrador_game_list_content_text_view.
    missingId: {
      id = R.id.lorrador_game_list_battle_text_view;
      DrawableTextView battleText = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (battleText == null) {
        break missingId;
      }

      id = R.id.lorrador_game_list_content_text_view;
      AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.lorrador_game_list_empty_image_view;
      // The view under this ID is cast to FrameLayout, so the layout must use a FrameLayout or a
      // subclass there; any other class throws ClassCastException instead of the missing-view
      // error. The view is checked for presence and then dropped.
      FrameLayout lorradorGameListEmptyImageView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameListEmptyImageView == null) {
        break missingId;
      }

      // Only the root cast is left at this point; if the root is not a LinearLayout, this throws
      // ClassCastException after all three lookups have succeeded.
      return new GameListEmptyBinding((LinearLayout) rootView, battleText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
