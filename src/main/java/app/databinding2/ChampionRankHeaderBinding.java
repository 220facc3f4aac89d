/*
 * Holds the three podium avatars found inside a view tree the caller has already inflated and
 * passes to bind. bind checks seven ids in order and throws on the first missing one, so the
 * constructor only ever receives views that were found. The root field is typed View and is stored
 * without a cast, so any root type is accepted.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class ChampionRankHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Bound from R.id.ic_champion_avatar; the second and third place avatars come from
   * ic_second_place_avatar and ic_third_place_avatar.
   */
  @NonNull
  public final ShapeableImageView championAvatar;

  @NonNull
  public final ShapeableImageView secondPlaceAvatar;

  @NonNull
  public final ShapeableImageView thirdPlaceAvatar;

  public ChampionRankHeaderBinding(@NonNull View rootView,
      @NonNull ShapeableImageView championAvatar, @NonNull ShapeableImageView secondPlaceAvatar,
      @NonNull ShapeableImageView thirdPlaceAvatar) {
    this.rootView = rootView;
    this.championAvatar = championAvatar;
    this.secondPlaceAvatar = secondPlaceAvatar;
    this.thirdPlaceAvatar = thirdPlaceAvatar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChampionRankHeaderBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported by its id.
    int id;
    missingId: {
      // firstImageView, secondImageView, thirdImageView and supportTextView must exist for bind to
      // succeed but are not kept in fields.
      id = R.id.firstImageView;
      AppCompatImageView firstImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      // Each avatar id must resolve to a ShapeableImageView; another view class there throws
      // ClassCastException.
      id = R.id.ic_champion_avatar;
      ShapeableImageView icChampionAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (icChampionAvatar == null) {
        break missingId;
      }

      id = R.id.ic_second_place_avatar;
      ShapeableImageView icSecondPlaceAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (icSecondPlaceAvatar == null) {
        break missingId;
      }

      id = R.id.ic_third_place_avatar;
      ShapeableImageView icThirdPlaceAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (icThirdPlaceAvatar == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      AppCompatImageView secondImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.supportTextView;
      AppCompatTextView supportTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (supportTextView == null) {
        break missingId;
      }

      id = R.id.thirdImageView;
      AppCompatImageView thirdImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      // Unlike the other bindings in this package, rootView is passed on without a cast, so no
      // root type is enforced.
      return new ChampionRankHeaderBinding(rootView, icChampionAvatar, icSecondPlaceAvatar,
          icThirdPlaceAvatar);
    }
    // Example: if ic_third_place_avatar is absent, id holds R.id.ic_third_place_avatar when the
    // block is left, and getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
