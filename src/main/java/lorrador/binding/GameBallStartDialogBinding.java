/*
 * Binds the start dialog layout, exposing its close icon, coin list and confirm button alongside
 * the root. bind searches five children in a fixed order and stops at the first absent one; the
 * two vs-people views are required but not kept. inflate inflates the layout with no parent and
 * unattached, then passes the result to bind, so the caller must attach getRoot itself.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class GameBallStartDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final RecyclerView coinsRecyclerView;

  @NonNull
  public final DrawableTextView startMatchingConfirmTextView;

  public GameBallStartDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull RecyclerView coinsRecyclerView,
      @NonNull DrawableTextView startMatchingConfirmTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.coinsRecyclerView = coinsRecyclerView;
    this.startMatchingConfirmTextView = startMatchingConfirmTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBallStartDialogBinding bind(@NonNull View view) {
    int id;
    // Each lookup assigns id before searching, so if, say, the confirm text view is missing, the
    // break leaves id at the confirm id and the thrown message names that resource rather than any
    // earlier one.
    missingId: {
      id = R.id.lorrador_dialog_close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(view, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_coins_rv_list;
      RecyclerView coinsRecyclerView = ViewBindings.findChildViewById(view, id);
      if (coinsRecyclerView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_start_matching_confirm_text_view;
      DrawableTextView startMatchingConfirmTextView = ViewBindings.findChildViewById(view, id);
      if (startMatchingConfirmTextView == null) {
        break missingId;
      }

      // These two vs-people views only have to exist; they are not passed to the constructor and
      // are reachable only by searching from getRoot.
      id = R.id.lorrador_game_vs_people_content_text_view;
      DrawableTextView vsPeopleContentTextView = ViewBindings.findChildViewById(view, id);
      if (vsPeopleContentTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_vs_people_title_text_view;
      AppCompatTextView vsPeopleTitleTextView = ViewBindings.findChildViewById(view, id);
      if (vsPeopleTitleTextView == null) {
        break missingId;
      }

      return new GameBallStartDialogBinding((ConstraintLayout) view, closeImageView,
          coinsRecyclerView, startMatchingConfirmTextView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GameBallStartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent with attachToRoot false returns the inflated root itself, not yet
    // added to any view hierarchy.
    return bind(inflater.inflate(R.layout.dialog_layout_lorrador_game_ball_start, null, false));
  }
}
