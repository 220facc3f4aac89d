/*
 * Binds the top-three item of the last-four-weeks ranking list, giving typed fields for its root
 * ConstraintLayout, a background image, three avatar images, a date view, one headwear image and
 * three nickname views. inflate builds the item without a parent and hands it to bind. bind looks
 * up eleven ids in a fixed order and throws naming the first one absent. All three headwear views
 * must exist, but only the second is passed to the constructor; the first and third are presence
 * checks only.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.widget.gradient.LorradorGradientTextView;
import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class RankLastFourWeekTopItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView contentBackgroundImageView;

  /**
   * The avatar fields are numbered 1 to 3, and bind fills each from the id with the same number,
   * for example rank_avatar_top_2_img goes to rankAvatarTop2Image.
   */
  @NonNull
  public final ShapeableImageView rankAvatarTop1Image;

  @NonNull
  public final ShapeableImageView rankAvatarTop2Image;

  @NonNull
  public final ShapeableImageView rankAvatarTop3Image;

  /**
   * The date view must be a LorradorGradientTextView; a plain text view at that id fails the cast
   * with ClassCastException.
   */
  @NonNull
  public final LorradorGradientTextView rankDateTextView;

  /**
   * The only headwear view with a field; code that needs the first or third headwear image must
   * search getRoot() again.
   */
  @NonNull
  public final AppCompatImageView rankHeadwearTop2Image;

  /**
   * The nickname fields follow the same 1 to 3 numbering as the avatars, so entry n of a ranking
   * pairs rankAvatarTopNImage with rankNickNameTopNTextView.
   */
  @NonNull
  public final MarqueeTextView rankNickNameTop1TextView;

  @NonNull
  public final MarqueeTextView rankNickNameTop2TextView;

  @NonNull
  public final MarqueeTextView rankNickNameTop3TextView;

  /**
   * Three ShapeableImageView and three MarqueeTextView parameters sit next to each other, so
   * passing two of them in the wrong order still compiles but shows one rank's data in another's
   * slot.
   */
  public RankLastFourWeekTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView contentBackgroundImageView,
      @NonNull ShapeableImageView rankAvatarTop1Image,
      @NonNull ShapeableImageView rankAvatarTop2Image,
      @NonNull ShapeableImageView rankAvatarTop3Image,
      @NonNull LorradorGradientTextView rankDateTextView,
      @NonNull AppCompatImageView rankHeadwearTop2Image,
      @NonNull MarqueeTextView rankNickNameTop1TextView,
      @NonNull MarqueeTextView rankNickNameTop2TextView,
      @NonNull MarqueeTextView rankNickNameTop3TextView) {
    this.rootView = rootView;
    this.contentBackgroundImageView = contentBackgroundImageView;
    this.rankAvatarTop1Image = rankAvatarTop1Image;
    this.rankAvatarTop2Image = rankAvatarTop2Image;
    this.rankAvatarTop3Image = rankAvatarTop3Image;
    this.rankDateTextView = rankDateTextView;
    this.rankHeadwearTop2Image = rankHeadwearTop2Image;
    this.rankNickNameTop1TextView = rankNickNameTop1TextView;
    this.rankNickNameTop2TextView = rankNickNameTop2TextView;
    this.rankNickNameTop3TextView = rankNickNameTop3TextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankLastFourWeekTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The item view comes back detached; the adapter or caller must attach it before it is shown.
    View root = inflater.inflate(R.layout.item_lorrador_game_rank_last_four_week_top, null, false);
    return bind(root);
  }

  @NonNull
  public static RankLastFourWeekTopItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.content_background_image_view;
      AppCompatImageView contentBackgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.rank_avatar_top_1_img;
      ShapeableImageView rankAvatarTop1Img = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankAvatarTop1Img == null) {
        break missingId;
      }

      id = R.id.rank_avatar_top_2_img;
      ShapeableImageView rankAvatarTop2Img = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankAvatarTop2Img == null) {
        break missingId;
      }

      id = R.id.rank_avatar_top_3_img;
      ShapeableImageView rankAvatarTop3Img = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankAvatarTop3Img == null) {
        break missingId;
      }

      id = R.id.rank_date_text_view;
      LorradorGradientTextView rankDateTextView = (LorradorGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankDateTextView == null) {
        break missingId;
      }

      // The first headwear view is required but not kept, so removing it from the layout makes
      // bind throw even though no field refers to it.
      id = R.id.rank_headwear_top_1_image_view;
      AppCompatImageView rankHeadwearTop1ImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankHeadwearTop1ImageView == null) {
        break missingId;
      }

      id = R.id.rank_headwear_top_2_image_view;
      AppCompatImageView rankHeadwearTop2ImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankHeadwearTop2ImageView == null) {
        break missingId;
      }

      // The third headwear view is checked the same way and also dropped after the check.
      id = R.id.rank_headwear_top_3_image_view;
      AppCompatImageView rankHeadwearTop3ImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankHeadwearTop3ImageView == null) {
        break missingId;
      }

      id = R.id.rank_nick_name_top_1_text_view;
      MarqueeTextView rankNickNameTop1TextView = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankNickNameTop1TextView == null) {
        break missingId;
      }

      id = R.id.rank_nick_name_top_2_text_view;
      MarqueeTextView rankNickNameTop2TextView = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankNickNameTop2TextView == null) {
        break missingId;
      }

      id = R.id.rank_nick_name_top_3_text_view;
      MarqueeTextView rankNickNameTop3TextView = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankNickNameTop3TextView == null) {
        break missingId;
      }

      // The second headwear view is placed between the date view and the first nickname view,
      // matching the constructor's parameter order.
      return new RankLastFourWeekTopItemBinding((ConstraintLayout) rootView,
          contentBackgroundImageView, rankAvatarTop1Img, rankAvatarTop2Img, rankAvatarTop3Img,
          rankDateTextView, rankHeadwearTop2ImageView, rankNickNameTop1TextView,
          rankNickNameTop2TextView, rankNickNameTop3TextView);
    }
    // If only the second and third nickname views are absent, the second one breaks first and the
    // message names rank_nick_name_top_2_text_view; the third is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
