/*
 * Binds a list item child row holding a background image and a user avatar; only the avatar and
 * the root are kept, and the background image must merely be present for bind to succeed. inflate
 * inflates the item layout with no parent and delegates to bind.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class GameListItemChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView userAvatarImageView;

  public GameListItemChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView userAvatarImageView) {
    this.rootView = rootView;
    this.userAvatarImageView = userAvatarImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListItemChildBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Looked up first, so a layout lacking both images reports this id.
      id = R.id.lorrador_game_player_bg_image_view;
      AppCompatImageView playerBgImageView = ViewBindings.findChildViewById(view, id);
      if (playerBgImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_user_avatar_image_view;
      ShapeableImageView userAvatarImageView = ViewBindings.findChildViewById(view, id);
      if (userAvatarImageView == null) {
        break missingId;
      }

      // Returned only after both lookups succeed, so a binding built here never holds a null
      // avatar.
      return new GameListItemChildBinding((ConstraintLayout) view, userAvatarImageView);
    }
    // getResourceName turns the integer id back into its package, type and entry name for the
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GameListItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_lorrador_game_list_item_child, null, false));
  }
}
