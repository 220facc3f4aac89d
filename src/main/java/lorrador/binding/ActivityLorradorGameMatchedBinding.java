/*
 * Gives typed access to the activity_lorrador_game_matched layout's root and four children through
 * final fields, so callers need no repeated lookups. inflate builds the view tree with no parent
 * and passes it to bind. bind looks up each child by id in a fixed order and throws on the first
 * one not found. When all are found, it passes the root and the children to the constructor, and
 * getRoot hands that same root back for attaching to a window or parent.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView;
import com.caltevex.widget.game.LorradorGameVictoryBoundsView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLorradorGameMatchedBinding implements ViewBinding {
  @NonNull
  public final LorradorStrokeGradientTextView createSoloTextView;

  @NonNull
  public final LorradorGameVictoryBoundsView gameVictoryBoundsView;

  @NonNull
  public final AppCompatTextView matchPlayerImageView;

  @NonNull
  public final RecyclerView matchUsersRecyclerView;

  /**
   * This is the exact view bind received, cast to ConstraintLayout, so a layout whose root has
   * another type makes bind fail with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the views as given and checks nothing; only bind verifies that each child exists.
   */
  public ActivityLorradorGameMatchedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LorradorStrokeGradientTextView createSoloTextView,
      @NonNull LorradorGameVictoryBoundsView gameVictoryBoundsView,
      @NonNull AppCompatTextView matchPlayerImageView,
      @NonNull RecyclerView matchUsersRecyclerView) {
    this.rootView = rootView;
    this.createSoloTextView = createSoloTextView;
    this.gameVictoryBoundsView = gameVictoryBoundsView;
    this.matchPlayerImageView = matchPlayerImageView;
    this.matchUsersRecyclerView = matchUsersRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("InvalidResourceType")
  public static ActivityLorradorGameMatchedBinding bind(@NonNull View view) {
    // Holds the id being looked up, so after a break it names the first child not found. For
    // example, if the solo text view is found but the victory bounds view is not, the message
    // names lorrador_game_victory_bounds_view.
    int id;
    // A missing required child breaks out of this block to the error below.
    missingId: {
      id = R.id.lorrador_create_solo_text_view;
      LorradorStrokeGradientTextView createSoloTextView =
          (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(view, id);
      if (createSoloTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_victory_bounds_view;
      LorradorGameVictoryBoundsView gameVictoryBoundsView =
          (LorradorGameVictoryBoundsView) ViewBindings.findChildViewById(view, id);
      if (gameVictoryBoundsView == null) {
        break missingId;
      }

      id = R.id.lorrador_match_player_image_view;
      AppCompatTextView matchPlayerImageView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (matchPlayerImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_match_users_recycler_view;
      RecyclerView matchUsersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (matchUsersRecyclerView == null) {
        break missingId;
      }

      return new ActivityLorradorGameMatchedBinding((ConstraintLayout) view, createSoloTextView,
          gameVictoryBoundsView, matchPlayerImageView, matchUsersRecyclerView);
    }
    // getResourceName turns the int id into a "package:id/name" string, which is appended to the
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityLorradorGameMatchedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false attach flag, the inflated root comes back unattached, and its
    // layout_ attributes are not resolved against any parent.
    return bind(inflater.inflate(R.layout.activity_lorrador_game_matched, null, false));
  }
}
