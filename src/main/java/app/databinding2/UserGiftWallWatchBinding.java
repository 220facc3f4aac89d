/*
 * Binds the read-only gift wall screen: a toolbar, an avatar, a total, a divider image and two
 * recyclers, one for lighted gifts and one for all gifts. inflate passes a freshly built tree to
 * bind. bind checks nine children in order and creates the binding only when every one of them is
 * found. Three title views are required but are not kept in fields, so the binding exposes six
 * children plus the root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class UserGiftWallWatchBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ShapeableImageView avatar;

  public final AppCompatTextView detailsTotalTextView;

  public final AppCompatImageView lightedGiftDividerView;

  public final RecyclerView lightedGiftRecyclerView;

  public final AppToolBar toolbar;

  public final RecyclerView watchAllGiftRecyclerView;

  /**
   * Parameter order differs from field order: the toolbar comes before the avatar. The two
   * RecyclerView parameters share a type, so swapping them compiles but points each field at the
   * other list.
   */
  public UserGiftWallWatchBinding(ConstraintLayout rootView,
      AppToolBar toolbar, ShapeableImageView avatar,
      AppCompatTextView detailsTotalTextView,
      AppCompatImageView lightedGiftDividerView,
      RecyclerView lightedGiftRecyclerView,
      RecyclerView watchAllGiftRecyclerView) {
    this.root = rootView;
    this.avatar = avatar;
    this.detailsTotalTextView = detailsTotalTextView;
    this.lightedGiftDividerView = lightedGiftDividerView;
    this.lightedGiftRecyclerView = lightedGiftRecyclerView;
    this.toolbar = toolbar;
    this.watchAllGiftRecyclerView = watchAllGiftRecyclerView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The tree is inflated with no parent and is not attached; the caller must add getRoot() to a
   * container.
   */
  public static UserGiftWallWatchBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_user_gift_wall_watch, null, false));
  }

  /**
   * Several ids here, such as R.id.toolbar and R.id.user_gift_wall_details_avatar, are also looked
   * up by UserGiftWallEditBinding. Each of the two layouts must define them under those same
   * names.
   */
  public static UserGiftWallWatchBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_gift_wall_details_avatar;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This title and the two views after it are checked for presence only. They are not passed
      // to the constructor, but a missing one still fails the bind.
      id = R.id.user_gift_wall_details_lighted_gift_title;
      AppCompatTextView userGiftWallDetailsLightedGiftTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userGiftWallDetailsLightedGiftTitle == null) {
        break missingId;
      }

      id = R.id.user_gift_wall_details_title;
      AppCompatTextView userGiftWallDetailsTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userGiftWallDetailsTitle == null) {
        break missingId;
      }

      id = R.id.user_gift_wall_details_title_background;
      AppCompatImageView userGiftWallDetailsTitleBackground =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userGiftWallDetailsTitleBackground == null) {
        break missingId;
      }

      id = R.id.user_gift_wall_details_total;
      AppCompatTextView detailsTotalTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsTotalTextView == null) {
        break missingId;
      }

      id = R.id.user_gift_wall_lighted_gift_divider;
      AppCompatImageView lightedGiftDividerView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (lightedGiftDividerView == null) {
        break missingId;
      }

      id = R.id.user_gift_wall_lighted_gift_rv;
      RecyclerView lightedGiftRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lightedGiftRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_gift_wall_watch_all_gift_rv;
      RecyclerView watchAllGiftRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (watchAllGiftRecyclerView == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. Any other root type throws ClassCastException,
      // even after all nine lookups succeed.
      return new UserGiftWallWatchBinding((ConstraintLayout) rootView, toolbar, avatar,
          detailsTotalTextView, lightedGiftDividerView, lightedGiftRecyclerView,
          watchAllGiftRecyclerView);
    }
    // For example, if only the divider is missing, id is R.id.user_gift_wall_lighted_gift_divider,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
