/*
 * Binds the home rank item layout to a root ConstraintLayout plus an avatar ShapeableImageView and
 * a headwear image. inflate builds the item without a parent and hands it to bind, which requires
 * both children by id and throws naming the first one absent.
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

public final class HomeRankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final AppCompatImageView headwearImageView;

  public HomeRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageView,
      @NonNull AppCompatImageView headwearImageView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.headwearImageView = headwearImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The item view comes back detached; the adapter or caller must attach it before it is shown.
    View root = inflater.inflate(R.layout.item_lorrador_game_home_rank, null, false);
    return bind(root);
  }

  @NonNull
  public static HomeRankItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.avatar_img;
      // A plain ImageView at this id would fail this cast with ClassCastException, since the field
      // needs a ShapeableImageView.
      ShapeableImageView avatarImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.headwear_img;
      AppCompatImageView headwearImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headwearImageView == null) {
        break missingId;
      }

      return new HomeRankItemBinding((ConstraintLayout) rootView, avatarImageView,
          headwearImageView);
    }
    // A layout that lacks headwear_img passes the avatar check, breaks at the second lookup, and
    // the message names headwear_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
