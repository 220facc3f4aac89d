/*
 * Binds the dialog_layout_gift layout: a ConstraintLayout root holding two number text views, a
 * count selector made of a background view and a text view, a send DrawableTextView, a ViewPager2
 * and a GiftIndicatorView. The inflate overloads build the tree and pass the root to bind. bind
 * looks up the seven children by ID in a fixed order, throws on the first absent one, and
 * otherwise creates the binding through the private constructor. A returned binding thus has no
 * null fields.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;
import com.elronor.wego_component.gift.widget.indicator.GiftIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class DialogLayoutGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView crystalNumTextView;

  @NonNull
  public final DrawableTextView giftCountSelectBackgroundView;

  @NonNull
  public final AppCompatTextView giftCountSelectTextView;

  @NonNull
  public final GiftIndicatorView giftIndicator;

  @NonNull
  public final DrawableTextView giftSendTextView;

  @NonNull
  public final ViewPager2 giftViewPager2;

  /**
   * Unlike the field of the same name in DialogLayoutFrameGiftBinding, this one is a plain
   * AppCompatTextView found by gold_num_text_view.
   */
  @NonNull
  public final AppCompatTextView goldNumTextView;

  /**
   * Private; bind is the only caller and passes the views in the same order as its lookups.
   */
  private DialogLayoutGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView crystalNumTextView,
      @NonNull DrawableTextView giftCountSelectBackgroundView,
      @NonNull AppCompatTextView giftCountSelectTextView, @NonNull GiftIndicatorView giftIndicator,
      @NonNull DrawableTextView giftSendTextView, @NonNull ViewPager2 giftViewPager2,
      @NonNull AppCompatTextView goldNumTextView) {
    this.rootView = rootView;
    this.crystalNumTextView = crystalNumTextView;
    this.giftCountSelectBackgroundView = giftCountSelectBackgroundView;
    this.giftCountSelectTextView = giftCountSelectTextView;
    this.giftIndicator = giftIndicator;
    this.giftSendTextView = giftSendTextView;
    this.giftViewPager2 = giftViewPager2;
    this.goldNumTextView = goldNumTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps inflate from attaching, so the returned view is the layout root for bind; the parent,
    // when given, only provides layout params.
    View root = inflater.inflate(R.layout.dialog_layout_gift, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutGiftBinding bind(@NonNull View rootView) {
    // On the first missing child, id keeps its ID for the error message.
    int id;
    // Lookups run crystal, count background, count text, indicator, send, pager, gold; the first
    // null breaks out with id on that child.
    missingId: {
      id = R.id.crystal_num_text_view;
      AppCompatTextView crystalNumTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (crystalNumTextView == null) {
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

      id = R.id.gift_view_pager2;
      // Only the reference is taken; no adapter is set by this class.
      ViewPager2 giftViewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (giftViewPager2 == null) {
        break missingId;
      }

      id = R.id.gold_num_text_view;
      AppCompatTextView goldNumTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goldNumTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogLayoutGiftBinding((ConstraintLayout) rootView, crystalNumTextView,
          giftCountSelectBackgroundView, giftCountSelectTextView, giftIndicator, giftSendTextView,
          giftViewPager2, goldNumTextView);
    }
    // Example: if gift_indicator is missing, the last three lookups are skipped, id stays
    // R.id.gift_indicator and the exception names that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
