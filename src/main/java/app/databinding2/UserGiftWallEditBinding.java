/*
 * Binds the gift wall editing screen: a toolbar with cancel and confirm actions, an avatar with a
 * total, a recycler of lighted gifts, a recycler of all gifts and a bottom edit bar. inflate
 * builds the tree and passes it to bind. bind checks seventeen children in a fixed order and keeps
 * twelve of them in fields. The other five must exist but are dropped once found. If any of the
 * seventeen is absent, bind throws with the first missing id instead of returning a partial
 * binding.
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
import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_user.widget.scroll.GiftWallLightedNestedScrollView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class UserGiftWallEditBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final DrawableTextView cancelTextView;

  public final DrawableTextView confirmTextView;

  public final RecyclerView editAllGiftRecyclerView;

  public final ConstraintLayout editBottomLayout;

  /**
   * This field and editLightedView are typed as plain View. bind applies no cast to them, so any
   * view type carrying the id passes.
   */
  public final View editGiftAllView;

  public final View editLightedView;

  public final AppCompatTextView editTextView;

  public final DrawableTextView editTypeTextView;

  public final RecyclerView lightedGiftRecyclerView;

  public final ShapeableImageView avatar;

  public final AppCompatTextView detailsTotalTextView;

  public final AppToolBar toolbar;

  /**
   * Parameters are not in field order: toolbar, avatar and total come right after the two action
   * views. Several arguments share a type: the three DrawableTextViews, the two RecyclerViews, the
   * two plain Views and the two AppCompatTextViews. Swapping any such pair still compiles but
   * binds the wrong views.
   */
  public UserGiftWallEditBinding(ConstraintLayout rootView,
      DrawableTextView cancelTextView, DrawableTextView confirmTextView,
      AppToolBar toolbar, ShapeableImageView avatar,
      AppCompatTextView detailsTotalTextView,
      RecyclerView editAllGiftRecyclerView,
      ConstraintLayout editBottomLayout, View editGiftAllView,
      View editLightedView, AppCompatTextView editTextView,
      DrawableTextView editTypeTextView, RecyclerView lightedGiftRecyclerView) {
    this.root = rootView;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.editAllGiftRecyclerView = editAllGiftRecyclerView;
    this.editBottomLayout = editBottomLayout;
    this.editGiftAllView = editGiftAllView;
    this.editLightedView = editLightedView;
    this.editTextView = editTextView;
    this.editTypeTextView = editTypeTextView;
    this.lightedGiftRecyclerView = lightedGiftRecyclerView;
    this.avatar = avatar;
    this.detailsTotalTextView = detailsTotalTextView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The tree is inflated without a parent or attachment, so the caller is responsible for placing
   * getRoot() in a container.
   */
  public static UserGiftWallEditBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_user_gift_wall_edit, null, false));
  }

  /**
   * The check order decides which id is reported. The first view that is absent, in declaration
   * order below, is named, and no later lookups run.
   */
  public static UserGiftWallEditBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_text_view;
      DrawableTextView cancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.confirm_text_view;
      DrawableTextView confirmTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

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

      // This scroll view and the three title views after it are only checked for presence. None is
      // passed to the constructor, yet the absence of any one still makes bind throw.
      id = R.id.user_gift_wall_details_content;
      GiftWallLightedNestedScrollView userGiftWallDetailsContent =
          (GiftWallLightedNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (userGiftWallDetailsContent == null) {
        break missingId;
      }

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

      id = R.id.user_gift_wall_edit_all_gift_rv;
      RecyclerView editAllGiftRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (editAllGiftRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_gift_wall_edit_bottom_layout;
      ConstraintLayout editBottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (editBottomLayout == null) {
        break missingId;
      }

      // This text view is likewise required but not kept.
      id = R.id.user_gift_wall_edit_gift_all_text_view;
      AppCompatTextView userGiftWallEditGiftAllTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userGiftWallEditGiftAllTextView == null) {
        break missingId;
      }

      id = R.id.user_gift_wall_edit_gift_all_view;
      // No cast is applied, so any view with this id satisfies the check.
      View editGiftAllView = ViewBindings.findChildViewById(rootView, id);
      if (editGiftAllView == null) {
        break missingId;
      }

      id = R.id.user_gift_wall_edit_lighted_view;
      View editLightedView = ViewBindings.findChildViewById(rootView, id);
      if (editLightedView == null) {
        break missingId;
      }

      id = R.id.user_gift_wall_edit_text_view;
      AppCompatTextView editTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.user_gift_wall_edit_type_text_view;
      DrawableTextView editTypeTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (editTypeTextView == null) {
        break missingId;
      }

      id = R.id.user_gift_wall_lighted_gift_rv;
      RecyclerView lightedGiftRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lightedGiftRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed. A root of another
      // type throws ClassCastException here.
      return new UserGiftWallEditBinding((ConstraintLayout) rootView, cancelTextView, confirmTextView,
          toolbar, avatar, detailsTotalTextView, editAllGiftRecyclerView, editBottomLayout,
          editGiftAllView, editLightedView, editTextView, editTypeTextView, lightedGiftRecyclerView
          );
    }
    // For example, if both the avatar and the bottom layout are missing, the avatar check runs
    // first. id is then R.id.user_gift_wall_details_avatar, and only that resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
