/*
 * Binds a list item that shows two matched players side by side, each with an avatar, nickname and
 * relation image; bind checks ten children in order and keeps six of them plus the root. The
 * background image, the right image and the two headerwear images must exist but are not stored,
 * unlike the four-player binding, which stores the background and right images. inflate inflates
 * the two-player item layout without a parent and hands it to bind.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class Matched2PlayersItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The unprefixed match fields and the matchRight fields form two parallel sets of avatar,
   * nickname and relation views.
   */
  @NonNull
  public final ShapeableImageView matchAvatarImageView;

  @NonNull
  public final AppCompatTextView matchNickTextView;

  @NonNull
  public final AppCompatImageView matchRelationImageView;

  @NonNull
  public final ShapeableImageView matchRightAvatarImageView;

  @NonNull
  public final AppCompatTextView matchRightNickTextView;

  @NonNull
  public final AppCompatImageView matchRightRelationImageView;

  /**
   * Parameters follow the field order; the constructor only assigns them and checks nothing.
   */
  public Matched2PlayersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView matchAvatarImageView,
      @NonNull AppCompatTextView matchNickTextView,
      @NonNull AppCompatImageView matchRelationImageView,
      @NonNull ShapeableImageView matchRightAvatarImageView,
      @NonNull AppCompatTextView matchRightNickTextView,
      @NonNull AppCompatImageView matchRightRelationImageView) {
    this.rootView = rootView;
    this.matchAvatarImageView = matchAvatarImageView;
    this.matchNickTextView = matchNickTextView;
    this.matchRelationImageView = matchRelationImageView;
    this.matchRightAvatarImageView = matchRightAvatarImageView;
    this.matchRightNickTextView = matchRightNickTextView;
    this.matchRightRelationImageView = matchRightRelationImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Matched2PlayersItemBinding bind(@NonNull View view) {
    int id;
    // Lookups run in the sequence below; if both nick text views are missing, the break happens at
    // the first, so the message names lorrador_match_nick_text_view.
    missingId: {
      id = R.id.lorrador_match_avatar_image_view;
      ShapeableImageView matchAvatarImageView = ViewBindings.findChildViewById(view, id);
      if (matchAvatarImageView == null) {
        break missingId;
      }

      // The background image is only checked here; to use it, a caller must search getRoot for it.
      id = R.id.lorrador_match_background_image_view;
      AppCompatImageView matchBackgroundImageView = ViewBindings.findChildViewById(view, id);
      if (matchBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_match_nick_text_view;
      AppCompatTextView matchNickTextView = ViewBindings.findChildViewById(view, id);
      if (matchNickTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_match_relation_image_view;
      AppCompatImageView matchRelationImageView = ViewBindings.findChildViewById(view, id);
      if (matchRelationImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_match_right_avatar_image_view;
      ShapeableImageView matchRightAvatarImageView = ViewBindings.findChildViewById(view, id);
      if (matchRightAvatarImageView == null) {
        break missingId;
      }

      // Same for the right image: required, yet dropped once found.
      id = R.id.lorrador_match_right_image_view;
      AppCompatImageView matchRightImageView = ViewBindings.findChildViewById(view, id);
      if (matchRightImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_match_right_nick_text_view;
      AppCompatTextView matchRightNickTextView = ViewBindings.findChildViewById(view, id);
      if (matchRightNickTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_match_right_relation_image_view;
      AppCompatImageView matchRightRelationImageView = ViewBindings.findChildViewById(view, id);
      if (matchRightRelationImageView == null) {
        break missingId;
      }

      // These headerwear ids use the user_agency prefix rather than lorrador, so the layout must
      // define those exact ids.
      id = R.id.user_agency_list_item_headerwear_left;
      AppCompatImageView userAgencyListItemHeaderwearLeft = ViewBindings.findChildViewById(view, id);
      if (userAgencyListItemHeaderwearLeft == null) {
        break missingId;
      }

      // Last required child; reaching the return means all ten lookups found a view.
      id = R.id.user_agency_list_item_headerwear_right;
      AppCompatImageView userAgencyListItemHeaderwearRight = ViewBindings.findChildViewById(view, id);
      if (userAgencyListItemHeaderwearRight == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child lookup succeeds, so a missing
      // child is reported before a wrong root type.
      return new Matched2PlayersItemBinding((ConstraintLayout) view, matchAvatarImageView,
          matchNickTextView, matchRelationImageView, matchRightAvatarImageView,
          matchRightNickTextView, matchRightRelationImageView);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static Matched2PlayersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller adds getRoot to a list or container.
    return bind(inflater.inflate(R.layout.activity_lorrador_game_matched_2_players_list_item, null,
        false));
  }
}
