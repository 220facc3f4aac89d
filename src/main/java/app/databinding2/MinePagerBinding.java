/*
 * Wraps the inflated fragment_mine_pager layout in an object whose final fields point at its child
 * views, so callers can reach each view without their own lookups. The usual path is inflate,
 * which inflates the layout with no parent and passes the root to bind. bind can also take a root
 * that was inflated elsewhere. bind resolves every required id in a fixed order, stops at the
 * first id it cannot find and throws an exception naming it; otherwise it calls the constructor,
 * which only stores the references. An instance holds no other state and does not change after it
 * is built.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.elronor.wego_component.widget.avatar.UserAvatarView;
import com.elronor.wego_component.widget.gender.UserGenderView;
import com.elronor.wego_component.widget.level.CharmLevelSmallIconImageVIew;
import com.elronor.wego_component.widget.level.WealthLevelSmallIconImageVIew;
import com.elronor.wego_component.widget.prettyno.PrettyNoView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.elronor.wego_component.widget.vip.VipExclusiveTextView;
import com.elronor.wego_component.widget.vip.VipIconImageView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

/**
 * Every view field is final and is assigned once by the constructor, so a binding always reflects
 * the one view tree it was built from. To bind a different tree, call bind again on the new root.
 */
public final class MinePagerBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind casts its argument to
   * NestedScrollView only after every child lookup has succeeded, so a root of another class fails
   * with ClassCastException at that point, not with the missing-view message.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  /**
   * Looked up under the id backPackLinearLayout but cast to AppCompatTextView. If the view with
   * that id is not a text view, bind fails on the cast.
   */
  @NonNull
  public final AppCompatTextView backPackTextView;

  @NonNull
  public final CharmLevelSmallIconImageVIew charmLevelIconImageView;

  @NonNull
  public final AppCompatImageView editImageView;

  @NonNull
  public final AppCompatTextView feedbackTextView;

  @NonNull
  public final AppCompatTextView giftWallTextView;

  @NonNull
  public final BoundDrawableTextView goldNumTextView;

  /**
   * Found under the id iv_gold_bg, so the field name does not match the layout id. Search the
   * layout for iv_gold_bg when changing this view.
   */
  @NonNull
  public final AppCompatImageView goldBgImageView;

  /**
   * Found under the id iv_wcoin_bg. As with goldBgImageView, the field name differs from the id
   * used in bind.
   */
  @NonNull
  public final AppCompatImageView wcoinBgImageView;

  /**
   * bind casts the view with id levelLinearLayout to AppCompatTextView, and does the same for
   * mallLinearLayout and medalLinearLayout. The view classes in the layout must stay compatible
   * with that cast.
   */
  @NonNull
  public final AppCompatTextView levelLinearLayout;

  @NonNull
  public final AppCompatTextView mallLinearLayout;

  @NonNull
  public final AppCompatTextView medalLinearLayout;

  @NonNull
  public final AppCompatImageView moreToolImageView;

  @NonNull
  public final AppCompatTextView myRelationShipTextView;

  @NonNull
  public final ShapeableImageView nationalFlagImageView;

  @NonNull
  public final BoundDrawableTextView silverCoinCountTextView;

  @NonNull
  public final AppCompatTextView tvFollowedCount;

  @NonNull
  public final AppCompatTextView tvFollowedCountLabel;

  @NonNull
  public final DrawableTextView tvFollowedNotify;

  @NonNull
  public final AppCompatTextView tvFollowingCount;

  @NonNull
  public final AppCompatTextView tvFollowingCountLabel;

  @NonNull
  public final PrettyNoView tvId;

  @NonNull
  public final VipExclusiveTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvVipBecome;

  @NonNull
  public final DrawableTextView tvVisitorNotify;

  @NonNull
  public final AppCompatTextView tvVisitorsCount;

  @NonNull
  public final AppCompatTextView tvVisitorsCountLabel;

  @NonNull
  public final AppCompatTextView userAgencyTextView;

  @NonNull
  public final DrawableTextView userAgencyUnreadCountTextView;

  @NonNull
  public final UserAvatarView userAvatarImageView;

  @NonNull
  public final UserGenderView userGenderBackgroundTextView;

  @NonNull
  public final AppCompatTextView userRankTextView;

  /**
   * Typed as plain View, so bind applies no cast to v_bottom and accepts any view class under that
   * id. Only the absence of the id makes bind throw.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final VipIconImageView vipLevelImageView;

  @NonNull
  public final WealthLevelSmallIconImageVIew wealthLevelIconImageView;

  public MinePagerBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull AppCompatTextView backPackTextView,
      @NonNull CharmLevelSmallIconImageVIew charmLevelIconImageView,
      @NonNull AppCompatImageView editImageView, @NonNull AppCompatTextView feedbackTextView,
      @NonNull AppCompatTextView giftWallTextView, @NonNull BoundDrawableTextView goldNumTextView,
      @NonNull AppCompatImageView goldBgImageView, @NonNull AppCompatImageView wcoinBgImageView,
      @NonNull AppCompatTextView levelLinearLayout, @NonNull AppCompatTextView mallLinearLayout,
      @NonNull AppCompatTextView medalLinearLayout, @NonNull AppCompatImageView moreToolImageView,
      @NonNull AppCompatTextView myRelationShipTextView,
      @NonNull ShapeableImageView nationalFlagImageView,
      @NonNull BoundDrawableTextView silverCoinCountTextView,
      @NonNull AppCompatTextView tvFollowedCount,
      @NonNull AppCompatTextView tvFollowedCountLabel, @NonNull DrawableTextView tvFollowedNotify,
      @NonNull AppCompatTextView tvFollowingCount,
      @NonNull AppCompatTextView tvFollowingCountLabel, @NonNull PrettyNoView tvId,
      @NonNull VipExclusiveTextView tvNickname, @NonNull AppCompatTextView tvVipBecome,
      @NonNull DrawableTextView tvVisitorNotify, @NonNull AppCompatTextView tvVisitorsCount,
      @NonNull AppCompatTextView tvVisitorsCountLabel,
      @NonNull AppCompatTextView userAgencyTextView,
      @NonNull DrawableTextView userAgencyUnreadCountTextView,
      @NonNull UserAvatarView userAvatarImageView,
      @NonNull UserGenderView userGenderBackgroundTextView,
      @NonNull AppCompatTextView userRankTextView, @NonNull View vBottom,
      @NonNull VipIconImageView vipLevelImageView,
      @NonNull WealthLevelSmallIconImageVIew wealthLevelIconImageView) {
    // Each assignment copies a reference, not a view, so the binding and the view tree share the
    // same view objects. Changes made through a field show up in the displayed layout.
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.backPackTextView = backPackTextView;
    this.charmLevelIconImageView = charmLevelIconImageView;
    this.editImageView = editImageView;
    this.feedbackTextView = feedbackTextView;
    this.giftWallTextView = giftWallTextView;
    this.goldNumTextView = goldNumTextView;
    this.goldBgImageView = goldBgImageView;
    this.wcoinBgImageView = wcoinBgImageView;
    this.levelLinearLayout = levelLinearLayout;
    this.mallLinearLayout = mallLinearLayout;
    this.medalLinearLayout = medalLinearLayout;
    this.moreToolImageView = moreToolImageView;
    this.myRelationShipTextView = myRelationShipTextView;
    this.nationalFlagImageView = nationalFlagImageView;
    this.silverCoinCountTextView = silverCoinCountTextView;
    this.tvFollowedCount = tvFollowedCount;
    this.tvFollowedCountLabel = tvFollowedCountLabel;
    this.tvFollowedNotify = tvFollowedNotify;
    this.tvFollowingCount = tvFollowingCount;
    this.tvFollowingCountLabel = tvFollowingCountLabel;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.tvVipBecome = tvVipBecome;
    this.tvVisitorNotify = tvVisitorNotify;
    this.tvVisitorsCount = tvVisitorsCount;
    this.tvVisitorsCountLabel = tvVisitorsCountLabel;
    this.userAgencyTextView = userAgencyTextView;
    this.userAgencyUnreadCountTextView = userAgencyUnreadCountTextView;
    this.userAvatarImageView = userAvatarImageView;
    this.userGenderBackgroundTextView = userGenderBackgroundTextView;
    this.userRankTextView = userRankTextView;
    this.vBottom = vBottom;
    this.vipLevelImageView = vipLevelImageView;
    this.wealthLevelIconImageView = wealthLevelIconImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object that was passed to bind, so it can be compared by identity with the
    // inflated root.
    return rootView;
  }

  @NonNull
  public static MinePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false means the root is not added to any container.
    // The root's layout_* attributes are also not turned into LayoutParams, so the caller must
    // place getRoot() in a parent itself. A missing child id surfaces from this call as the
    // exception thrown by bind.
    return bind(inflater.inflate(R.layout.fragment_mine_pager, null, false));
  }

  /**
   * Resolves each required child id in turn inside the block labeled missingId. id is set before
   * each lookup, so when a lookup returns null, the break leaves id naming the view that was not
   * found. The root is cast and the constructor called only after every lookup succeeds.
   */
  @NonNull
  public static MinePagerBinding bind(@NonNull View rootView) {
    // Java needs id to be definitely assigned before the code after the block reads it. The first
    // statement in the block assigns it, and that statement comes before any break can run.
    int id;
    missingId: {
      id = R.id.avatar_image_view;
      // findChildViewById returns null when no descendant has the id. A view that does exist but
      // has another class fails the cast with ClassCastException and never reaches the null check.
      ShapeableImageView avatarImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image_view);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.backPackLinearLayout;
      AppCompatTextView backPackTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.backPackLinearLayout);
      if (backPackTextView == null) {
        break missingId;
      }

      id = R.id.charm_level_icon_image_view;
      CharmLevelSmallIconImageVIew charmLevelIconImageView = (CharmLevelSmallIconImageVIew) ViewBindings.findChildViewById(rootView, R.id.charm_level_icon_image_view);
      if (charmLevelIconImageView == null) {
        break missingId;
      }

      // This view must be present for bind to succeed, yet it is held only in a local variable,
      // and the constructor has no parameter for it. The same applies to guideLineFirst,
      // headwear_svga_image_view, iv_vip_bg, tv_gold_title, tv_wcoin_title, userMenuTextView,
      // userMenuTextView2 and userOperationTextView. Removing any of them from the layout makes
      // bind throw, even though no field refers to it.
      id = R.id.dtv_vip_bg;
      DrawableTextView dtvVipBg = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.dtv_vip_bg);
      if (dtvVipBg == null) {
        break missingId;
      }

      id = R.id.editImageView;
      AppCompatImageView editImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.editImageView);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.feedbackTextView;
      AppCompatTextView feedbackTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.feedbackTextView);
      if (feedbackTextView == null) {
        break missingId;
      }

      id = R.id.giftWallTextView;
      AppCompatTextView giftWallTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.giftWallTextView);
      if (giftWallTextView == null) {
        break missingId;
      }

      id = R.id.goldNumTextView;
      BoundDrawableTextView goldNumTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, R.id.goldNumTextView);
      if (goldNumTextView == null) {
        break missingId;
      }

      // A Guideline is looked up like any other child, so the ids of layout helpers also count
      // toward the set of views bind requires.
      id = R.id.guideLineFirst;
      Guideline guideLineFirst = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideLineFirst);
      if (guideLineFirst == null) {
        break missingId;
      }

      id = R.id.headwear_svga_image_view;
      SVGAImageView headwearSvgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.headwear_svga_image_view);
      if (headwearSvgaImageView == null) {
        break missingId;
      }

      id = R.id.iv_gold_bg;
      AppCompatImageView goldBgImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gold_bg);
      if (goldBgImageView == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      AppCompatImageView ivVipBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vip_bg);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.iv_wcoin_bg;
      AppCompatImageView wcoinBgImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_wcoin_bg);
      if (wcoinBgImageView == null) {
        break missingId;
      }

      id = R.id.levelLinearLayout;
      AppCompatTextView levelLinearLayout = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.levelLinearLayout);
      if (levelLinearLayout == null) {
        break missingId;
      }

      id = R.id.mallLinearLayout;
      AppCompatTextView mallLinearLayout = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mallLinearLayout);
      if (mallLinearLayout == null) {
        break missingId;
      }

      id = R.id.medalLinearLayout;
      AppCompatTextView medalLinearLayout = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.medalLinearLayout);
      if (medalLinearLayout == null) {
        break missingId;
      }

      id = R.id.moreToolImageView;
      AppCompatImageView moreToolImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.moreToolImageView);
      if (moreToolImageView == null) {
        break missingId;
      }

      id = R.id.myRelationShipTextView;
      AppCompatTextView myRelationShipTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.myRelationShipTextView);
      if (myRelationShipTextView == null) {
        break missingId;
      }

      id = R.id.nationalFlagImageView;
      ShapeableImageView nationalFlagImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.nationalFlagImageView);
      if (nationalFlagImageView == null) {
        break missingId;
      }

      id = R.id.silverCoinCountTextView;
      BoundDrawableTextView silverCoinCountTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, R.id.silverCoinCountTextView);
      if (silverCoinCountTextView == null) {
        break missingId;
      }

      // The followed, following and visitor groups each pair a count view with a label view. The
      // followed and visitor groups also have a notify view, and every one of these views is
      // required.
      id = R.id.tv_followed_count;
      AppCompatTextView tvFollowedCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_followed_count);
      if (tvFollowedCount == null) {
        break missingId;
      }

      id = R.id.tv_followed_count_label;
      AppCompatTextView tvFollowedCountLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_followed_count_label);
      if (tvFollowedCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_followed_notify;
      DrawableTextView tvFollowedNotify = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.tv_followed_notify);
      if (tvFollowedNotify == null) {
        break missingId;
      }

      id = R.id.tv_following_count;
      AppCompatTextView tvFollowingCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_following_count);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tv_following_count_label;
      AppCompatTextView tvFollowingCountLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_following_count_label);
      if (tvFollowingCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_gold_title;
      AppCompatTextView tvGoldTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gold_title);
      if (tvGoldTitle == null) {
        break missingId;
      }

      id = R.id.tvId;
      PrettyNoView tvId = (PrettyNoView) ViewBindings.findChildViewById(rootView, R.id.tvId);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      VipExclusiveTextView tvNickname = (VipExclusiveTextView) ViewBindings.findChildViewById(rootView, R.id.tvNickname);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_vip_become;
      AppCompatTextView tvVipBecome = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_vip_become);
      if (tvVipBecome == null) {
        break missingId;
      }

      id = R.id.tv_visitor_notify;
      DrawableTextView tvVisitorNotify = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.tv_visitor_notify);
      if (tvVisitorNotify == null) {
        break missingId;
      }

      id = R.id.tvVisitorsCount;
      AppCompatTextView tvVisitorsCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvVisitorsCount);
      if (tvVisitorsCount == null) {
        break missingId;
      }

      id = R.id.tvVisitorsCount_label;
      AppCompatTextView tvVisitorsCountLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvVisitorsCount_label);
      if (tvVisitorsCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_wcoin_title;
      AppCompatTextView tvWcoinTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_wcoin_title);
      if (tvWcoinTitle == null) {
        break missingId;
      }

      id = R.id.userAgencyTextView;
      AppCompatTextView userAgencyTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userAgencyTextView);
      if (userAgencyTextView == null) {
        break missingId;
      }

      id = R.id.user_agency_unread_count_text_view;
      DrawableTextView userAgencyUnreadCountTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.user_agency_unread_count_text_view);
      if (userAgencyUnreadCountTextView == null) {
        break missingId;
      }

      id = R.id.userAvatarImageView;
      UserAvatarView userAvatarImageView = (UserAvatarView) ViewBindings.findChildViewById(rootView, R.id.userAvatarImageView);
      if (userAvatarImageView == null) {
        break missingId;
      }

      id = R.id.userGenderBackgroundTextView;
      UserGenderView userGenderBackgroundTextView = (UserGenderView) ViewBindings.findChildViewById(rootView, R.id.userGenderBackgroundTextView);
      if (userGenderBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.userMenuTextView;
      DrawableTextView userMenuTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.userMenuTextView);
      if (userMenuTextView == null) {
        break missingId;
      }

      id = R.id.userMenuTextView2;
      DrawableTextView userMenuTextView2 = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.userMenuTextView2);
      if (userMenuTextView2 == null) {
        break missingId;
      }

      id = R.id.userOperationTextView;
      DrawableTextView userOperationTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.userOperationTextView);
      if (userOperationTextView == null) {
        break missingId;
      }

      id = R.id.userRankTextView;
      AppCompatTextView userRankTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userRankTextView);
      if (userRankTextView == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // No cast is applied here, which is why vBottom can be declared as plain View in the field
      // and the constructor.
      View vBottom = ViewBindings.findChildViewById(rootView, R.id.v_bottom);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vipLevelImageView;
      VipIconImageView vipLevelImageView = (VipIconImageView) ViewBindings.findChildViewById(rootView, R.id.vipLevelImageView);
      if (vipLevelImageView == null) {
        break missingId;
      }

      id = R.id.wealth_level_icon_image_view;
      WealthLevelSmallIconImageVIew wealthLevelIconImageView = (WealthLevelSmallIconImageVIew) ViewBindings.findChildViewById(rootView, R.id.wealth_level_icon_image_view);
      if (wealthLevelIconImageView == null) {
        break missingId;
      }

      // This line runs only when no lookup broke out, so every argument is non-null. Many adjacent
      // constructor parameters share the type AppCompatTextView, so this argument order must match
      // the parameter order exactly. A swap would still compile but would wire the wrong view into
      // a field.
      return new MinePagerBinding((NestedScrollView) rootView, avatarImageView, backPackTextView,
          charmLevelIconImageView, editImageView, feedbackTextView, giftWallTextView, goldNumTextView,
          goldBgImageView, wcoinBgImageView, levelLinearLayout, mallLinearLayout, medalLinearLayout,
          moreToolImageView, myRelationShipTextView, nationalFlagImageView, silverCoinCountTextView,
          tvFollowedCount, tvFollowedCountLabel, tvFollowedNotify, tvFollowingCount,
          tvFollowingCountLabel, tvId, tvNickname, tvVipBecome, tvVisitorNotify, tvVisitorsCount,
          tvVisitorsCountLabel, userAgencyTextView, userAgencyUnreadCountTextView,
          userAvatarImageView, userGenderBackgroundTextView, userRankTextView, vBottom,
          vipLevelImageView, wealthLevelIconImageView);
    }
    // Turns the last attempted id into its full resource name, in the form package:type/entry.
    // Example: if tv_following_count is the first id in this order that is absent from the layout,
    // id still holds R.id.tv_following_count when the block exits, and the message ends with that
    // name. Lookups stop at the first failure, so only one missing view is reported even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported with a NullPointerException. The local String can share the
    // label's name because Java keeps labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
