/*
 * Binds the four-player match list item: bind checks ten children in a fixed order and keeps eight
 * of them with the root, leaving out only the two headerwear images, which must still exist. It
 * uses the same child ids as the two-player item binding, but inflate loads the four-player item
 * layout, which therefore has to declare all ten of those ids. A missing child stops binding with
 * a NullPointerException naming its resource.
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

/**
 * Exposes both players' avatar, nickname and relation views, plus the background and right images.
 */
public final class Matched4PlayersItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView matchAvatarImageView;

  /**
   * Stored here, whereas the two-player binding only checks that this view exists.
   */
  @NonNull
  public final AppCompatImageView matchBackgroundImageView;

  @NonNull
  public final AppCompatTextView matchNickTextView;

  @NonNull
  public final AppCompatImageView matchRelationImageView;

  @NonNull
  public final ShapeableImageView matchRightAvatarImageView;

  /**
   * Also exposed here; together with the background image these are the two views this class keeps
   * beyond the two-player binding.
   */
  @NonNull
  public final AppCompatImageView matchRightImageView;

  @NonNull
  public final AppCompatTextView matchRightNickTextView;

  @NonNull
  public final AppCompatImageView matchRightRelationImageView;

  /**
   * Nine parameters in field order; nothing is validated here, so bind is the path that guarantees
   * non-null views.
   */
  public Matched4PlayersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView matchAvatarImageView,
      @NonNull AppCompatImageView matchBackgroundImageView,
      @NonNull AppCompatTextView matchNickTextView,
      @NonNull AppCompatImageView matchRelationImageView,
      @NonNull ShapeableImageView matchRightAvatarImageView,
      @NonNull AppCompatImageView matchRightImageView,
      @NonNull AppCompatTextView matchRightNickTextView,
      @NonNull AppCompatImageView matchRightRelationImageView) {
    this.rootView = rootView;
    this.matchAvatarImageView = matchAvatarImageView;
    this.matchBackgroundImageView = matchBackgroundImageView;
    this.matchNickTextView = matchNickTextView;
    this.matchRelationImageView = matchRelationImageView;
    this.matchRightAvatarImageView = matchRightAvatarImageView;
    this.matchRightImageView = matchRightImageView;
    this.matchRightNickTextView = matchRightNickTextView;
    this.matchRightRelationImageView = matchRightRelationImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Matched4PlayersItemBinding bind(@NonNull View view) {
    int id;
    // id is set before each search so that after any break it still names the child that was
    // missing; with only the right nick text view absent, the message names
    // lorrador_match_right_nick_text_view.
    missingId: {
      id = R.id.lorrador_match_avatar_image_view;
      ShapeableImageView matchAvatarImageView = ViewBindings.findChildViewById(view, id);
      if (matchAvatarImageView == null) {
        break missingId;
      }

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

      // Both headerwear images are checked but dropped, so code needing them must look them up
      // from getRoot.
      id = R.id.user_agency_list_item_headerwear_left;
      AppCompatImageView userAgencyListItemHeaderwearLeft = ViewBindings.findChildViewById(view, id);
      if (userAgencyListItemHeaderwearLeft == null) {
        break missingId;
      }

      id = R.id.user_agency_list_item_headerwear_right;
      AppCompatImageView userAgencyListItemHeaderwearRight = ViewBindings.findChildViewById(view, id);
      if (userAgencyListItemHeaderwearRight == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new Matched4PlayersItemBinding((ConstraintLayout) view, matchAvatarImageView,
          matchBackgroundImageView, matchNickTextView, matchRelationImageView,
          matchRightAvatarImageView, matchRightImageView, matchRightNickTextView,
          matchRightRelationImageView);
    }
    // Runs only after a break; getResourceName turns the stored id into the resource name used in
    // the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static Matched4PlayersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so its root layout attributes take effect only once
    // the caller attaches it.
    return bind(inflater.inflate(R.layout.activity_lorrador_game_matched_4_players_list_item, null,
        false));
  }
}
