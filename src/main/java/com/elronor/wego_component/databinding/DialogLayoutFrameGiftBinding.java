/*
 * Binds the dialog_layout_frame_gift layout, a ConstraintLayout root with fifteen child views: a
 * Barrier, text and drawable views, a ViewPager2, a gift indicator, a tips view and a micro-users
 * view. Both inflate overloads create the tree and pass its root to bind. bind looks up each child
 * by ID in a fixed order and throws on the first one absent. Only when all fifteen resolve does
 * bind call the private constructor, so every public field of a returned binding points at a view
 * of the declared type.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;
import com.elronor.wego_component.gift.widget.gift.MicroUsersView;
import com.elronor.wego_component.gift.widget.giftTips.GiftTipsView;
import com.elronor.wego_component.gift.widget.indicator.GiftIndicatorView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogLayoutFrameGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier; bind treats it as a required child like the other views, so a
   * layout without it fails to bind.
   */
  @NonNull
  public final Barrier barrierGold;

  /**
   * Typed as BoundDrawableTextView, so the view with this ID must be that class or a subclass, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final BoundDrawableTextView gameNumTextView;

  @NonNull
  public final DrawableTextView giftCountSelectBackgroundView;

  @NonNull
  public final AppCompatTextView giftCountSelectTextView;

  @NonNull
  public final GiftIndicatorView giftIndicator;

  @NonNull
  public final DrawableTextView giftSendTextView;

  @NonNull
  public final GiftTipsView giftTipsView;

  @NonNull
  public final ViewPager2 giftViewPager2;

  /**
   * Looked up by R.id.goldNumTextView, a different ID from the gold_num_text_view used by
   * DialogLayoutGiftBinding, where the field of the same name is a plain AppCompatTextView.
   */
  @NonNull
  public final BoundDrawableTextView goldNumTextView;

  @NonNull
  public final DrawableTextView ivBackgrounds;

  @NonNull
  public final MicroUsersView microUsersView;

  @NonNull
  public final AppCompatTextView openPopupTextView;

  @NonNull
  public final AppCompatImageView refreshGoldImageView;

  @NonNull
  public final AppCompatTextView refreshGoldTextView;

  /**
   * Plain View: bind stores whatever view carries user_level_divider without a cast.
   */
  @NonNull
  public final View userLevelDivider;

  /**
   * Private, with parameters in the same order as the lookups in bind, which is its only caller.
   */
  private DialogLayoutFrameGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierGold, @NonNull BoundDrawableTextView gameNumTextView,
      @NonNull DrawableTextView giftCountSelectBackgroundView,
      @NonNull AppCompatTextView giftCountSelectTextView, @NonNull GiftIndicatorView giftIndicator,
      @NonNull DrawableTextView giftSendTextView, @NonNull GiftTipsView giftTipsView,
      @NonNull ViewPager2 giftViewPager2, @NonNull BoundDrawableTextView goldNumTextView,
      @NonNull DrawableTextView ivBackgrounds, @NonNull MicroUsersView microUsersView,
      @NonNull AppCompatTextView openPopupTextView, @NonNull AppCompatImageView refreshGoldImageView,
      @NonNull AppCompatTextView refreshGoldTextView, @NonNull View userLevelDivider) {
    this.rootView = rootView;
    this.barrierGold = barrierGold;
    this.gameNumTextView = gameNumTextView;
    this.giftCountSelectBackgroundView = giftCountSelectBackgroundView;
    this.giftCountSelectTextView = giftCountSelectTextView;
    this.giftIndicator = giftIndicator;
    this.giftSendTextView = giftSendTextView;
    this.giftTipsView = giftTipsView;
    this.giftViewPager2 = giftViewPager2;
    this.goldNumTextView = goldNumTextView;
    this.ivBackgrounds = ivBackgrounds;
    this.microUsersView = microUsersView;
    this.openPopupTextView = openPopupTextView;
    this.refreshGoldImageView = refreshGoldImageView;
    this.refreshGoldTextView = refreshGoldTextView;
    this.userLevelDivider = userLevelDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutFrameGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutFrameGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned value the layout root, which bind casts to
    // ConstraintLayout; attaching here would hand bind the parent instead.
    View root = inflater.inflate(R.layout.dialog_layout_frame_gift, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutFrameGiftBinding bind(@NonNull View rootView) {
    // On the first missing child, id keeps its ID for the error message.
    int id;
    // The fifteen lookups run in the order below; each sets id first, so a break always leaves id
    // on the child that was missing.
    missingId: {
      id = R.id.barrierGold;
      Barrier barrierGold = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierGold == null) {
        break missingId;
      }

      id = R.id.gameNumTextView;
      BoundDrawableTextView gameNumTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (gameNumTextView == null) {
        break missingId;
      }

      id = R.id.gift_count_select_background_view;
      DrawableTextView giftCountSelectBackgroundView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (giftCountSelectBackgroundView == null) {
        break missingId;
      }

      id = R.id.gift_count_select_text_view;
      AppCompatTextView giftCountSelectTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (giftCountSelectTextView == null) {
        break missingId;
      }

      id = R.id.gift_indicator;
      GiftIndicatorView giftIndicator = (GiftIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (giftIndicator == null) {
        break missingId;
      }

      id = R.id.gift_send_text_view;
      DrawableTextView giftSendTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (giftSendTextView == null) {
        break missingId;
      }

      id = R.id.gift_tips_view;
      GiftTipsView giftTipsView = (GiftTipsView) ViewBindings.findChildViewById(rootView, id);
      if (giftTipsView == null) {
        break missingId;
      }

      // Only the ViewPager2 reference is taken; no adapter or page state is set up by this class.
      id = R.id.gift_view_pager2;
      ViewPager2 giftViewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (giftViewPager2 == null) {
        break missingId;
      }

      id = R.id.goldNumTextView;
      BoundDrawableTextView goldNumTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (goldNumTextView == null) {
        break missingId;
      }

      id = R.id.iv_backgrounds;
      DrawableTextView ivBackgrounds = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackgrounds == null) {
        break missingId;
      }

      id = R.id.micro_users_view;
      MicroUsersView microUsersView = (MicroUsersView) ViewBindings.findChildViewById(rootView, id);
      if (microUsersView == null) {
        break missingId;
      }

      id = R.id.openPopupTextView;
      AppCompatTextView openPopupTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (openPopupTextView == null) {
        break missingId;
      }

      id = R.id.refreshGoldImageView;
      AppCompatImageView refreshGoldImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshGoldImageView == null) {
        break missingId;
      }

      id = R.id.refreshGoldTextView;
      AppCompatTextView refreshGoldTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshGoldTextView == null) {
        break missingId;
      }

      id = R.id.user_level_divider;
      View userLevelDivider = ViewBindings.findChildViewById(rootView, id);
      if (userLevelDivider == null) {
        break missingId;
      }

      // Reached only after all fifteen children resolved; the root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogLayoutFrameGiftBinding((ConstraintLayout) rootView, barrierGold,
          gameNumTextView, giftCountSelectBackgroundView, giftCountSelectTextView, giftIndicator,
          giftSendTextView, giftTipsView, giftViewPager2, goldNumTextView, ivBackgrounds,
          microUsersView, openPopupTextView, refreshGoldImageView, refreshGoldTextView,
          userLevelDivider);
    }
    // Example: if gift_tips_view is missing, the eight lookups after it never run, id stays
    // R.id.gift_tips_view and the exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
