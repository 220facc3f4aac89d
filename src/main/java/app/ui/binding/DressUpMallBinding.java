/*
 * Holds typed references to the views of the dress-up mall activity layout, so callers can reach
 * them without repeated lookups. inflate builds the layout with no parent and hands its root to
 * bind. bind searches the tree for each required ID in a fixed order, casts each hit to its
 * expected widget type and passes the results to the constructor. The first ID that cannot be
 * found stops the search and raises an exception naming that ID's resource, so a binding only
 * exists once every required view has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the single
 * view tree it was built from.
 */
public final class DressUpMallBinding implements ViewBinding {
  /**
   * The layout's top-level view, also returned by getRoot; bind casts the inflated root to
   * ConstraintLayout, so a layout with another root type fails with a ClassCastException.
   */
  public final ConstraintLayout root;

  public final ShapeableImageView avatarImageView;

  public final View bottomFuncViewBackground;

  public final AppCompatTextView coinBalanceTextView;

  public final AppCompatTextView coinTextView;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references at
   * once; groupRide below works the same way.
   */
  public final Group groupHeadWear;

  public final Group groupRide;

  public final SVGAImageView headwearSvgaImageView;

  public final AppCompatImageView playRideImageView;

  public final AppCompatTextView rechargeTextView;

  public final DrawableTextView recoverTextView;

  public final AppCompatImageView rideImageView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final SVGAImageView svgaImageView;

  public final AppToolBar toolbar;

  public final DrawableTextView purchaseTextView;

  public final DrawableTextView sendTextView;

  public final AnimView vapAnimView;

  /**
   * Stores the references as given, with no null checks; bind is the path that ensures each
   * argument was actually found in the tree.
   */
  public DressUpMallBinding(ConstraintLayout root, ShapeableImageView avatarImageView,
      View bottomFuncViewBackground, AppCompatTextView coinBalanceTextView,
      AppCompatTextView coinTextView, Group groupHeadWear, Group groupRide,
      SVGAImageView headwearSvgaImageView, AppCompatImageView playRideImageView,
      AppCompatTextView rechargeTextView, DrawableTextView recoverTextView,
      AppCompatImageView rideImageView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, SVGAImageView svgaImageView, AppToolBar toolbar,
      DrawableTextView purchaseTextView, DrawableTextView sendTextView, AnimView vapAnimView) {
    this.root = root;
    this.avatarImageView = avatarImageView;
    this.bottomFuncViewBackground = bottomFuncViewBackground;
    this.coinBalanceTextView = coinBalanceTextView;
    this.coinTextView = coinTextView;
    this.groupHeadWear = groupHeadWear;
    this.groupRide = groupRide;
    this.headwearSvgaImageView = headwearSvgaImageView;
    this.playRideImageView = playRideImageView;
    this.rechargeTextView = rechargeTextView;
    this.recoverTextView = recoverTextView;
    this.rideImageView = rideImageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.svgaImageView = svgaImageView;
    this.toolbar = toolbar;
    this.purchaseTextView = purchaseTextView;
    this.sendTextView = sendTextView;
    this.vapAnimView = vapAnimView;
  }

  /**
   * Returns the same root the binding was built from; because inflate attaches it nowhere, the
   * caller must add it to a window or parent itself.
   */
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Passing a null parent with attachToRoot false returns the root detached, and the root's own
   * layout_width and layout_height have no container to be resolved against.
   */
  public static DressUpMallBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_dress_up_mall, null, false));
  }

  /**
   * rootView must be the root of this layout or an equivalent tree, since every lookup searches
   * its descendants by ID.
   */
  public static DressUpMallBinding bind(View rootView) {
    // Holds the ID currently being looked up, so when a check fails and control leaves the labeled
    // block, this variable names exactly the missing view.
    int id;
    // Each failed null check breaks out of this block; only reaching its end returns a binding,
    // otherwise execution falls through to the exception below.
    missingId: {
      id = R.id.avatar_image_view;
      // The cast follows the lookup, so a view with the right ID but another class throws
      // ClassCastException rather than the missing-view error.
      ShapeableImageView avatarImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.bottom_func_view_background;
      View bottomFuncViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomFuncViewBackground == null) {
        break missingId;
      }

      id = R.id.coin_balance_text_view;
      AppCompatTextView coinBalanceTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceTextView == null) {
        break missingId;
      }

      id = R.id.coinTextView;
      AppCompatTextView coinTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (coinTextView == null) {
        break missingId;
      }

      id = R.id.dividerImageView;
      AppCompatImageView dividerImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dividerImageView == null) {
        break missingId;
      }

      id = R.id.group_head_wear;
      Group groupHeadWear = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupHeadWear == null) {
        break missingId;
      }

      id = R.id.group_ride;
      Group groupRide = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupRide == null) {
        break missingId;
      }

      id = R.id.headwear_svga_image_view;
      SVGAImageView headwearSvgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (headwearSvgaImageView == null) {
        break missingId;
      }

      id = R.id.locationView;
      Space locationView = (Space) ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.mallBackgroundImageView;
      AppCompatImageView mallBackgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mallBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.playRideImageView;
      AppCompatImageView playRideImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playRideImageView == null) {
        break missingId;
      }

      id = R.id.recharge_text_view;
      AppCompatTextView rechargeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeTextView == null) {
        break missingId;
      }

      id = R.id.recoverTextView;
      DrawableTextView recoverTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (recoverTextView == null) {
        break missingId;
      }

      id = R.id.rideImageView;
      AppCompatImageView rideImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rideImageView == null) {
        break missingId;
      }

      // This ID and the next come from the core module's R class rather than the app's, so the
      // layout must use those shared IDs; the fields recyclerView and refreshLayout are named
      // differently from rv_base_list and srl_base_refresh.
      id = com.elronor.wego_core.R.id.rv_base_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.elronor.wego_core.R.id.srl_base_refresh;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.svga_imageview;
      SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      DrawableTextView purchaseTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseTextView == null) {
        break missingId;
      }

      id = R.id.tv_send;
      DrawableTextView sendTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      // Last lookup; the order of these checks decides which ID is reported when several are
      // missing, since the first miss ends the search.
      id = R.id.vap_anim_view;
      AnimView vapAnimView = (AnimView) ViewBindings.findChildViewById(rootView, id);
      if (vapAnimView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to ConstraintLayout here, after
      // its children were found.
      return new DressUpMallBinding((ConstraintLayout) rootView, avatarImageView,
          bottomFuncViewBackground, coinBalanceTextView, coinTextView, groupHeadWear, groupRide,
          headwearSvgaImageView, playRideImageView, rechargeTextView, recoverTextView, rideImageView,
          recyclerView, refreshLayout, svgaImageView, toolbar, purchaseTextView, sendTextView,
          vapAnimView);
    }
    // Turns the numeric ID of the failed lookup into its full resource name for the message; a
    // missing toolbar, for instance, yields a name ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match these IDs therefore fails at bind time with this message,
    // rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
