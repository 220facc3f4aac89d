/*
 * Binds the gift frame pager list item, a ConstraintLayout with nine required children: five
 * AppCompatImageViews, the plain View giftImageSelected, an AppCompatTextView, and the project's
 * BoundDrawableTextView and MarqueeTextView. inflate always routes through bind. bind resolves the
 * children in declaration order and stops at the first absent one, so the exception names only
 * that id even when several are missing. All fields are final and are set once in the private
 * constructor, so a holder never exists with a null child.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;
import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentGiftFramePagerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstTagImageView;

  /**
   * This field is typed only as View, and bind does not cast it, so callers must cast it
   * themselves if they need a subtype's methods.
   */
  @NonNull
  public final View giftImageSelected;

  @NonNull
  public final AppCompatImageView ivGiftImage;

  @NonNull
  public final AppCompatImageView relationTypeImageView;

  @NonNull
  public final AppCompatImageView secondTagImageView;

  @NonNull
  public final AppCompatTextView tvFreeGiftCount;

  @NonNull
  public final BoundDrawableTextView tvGiftGold;

  @NonNull
  public final MarqueeTextView tvGiftName;

  @NonNull
  public final AppCompatImageView userVipIconFlagImageView;

  private FragmentGiftFramePagerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstTagImageView, @NonNull View giftImageSelected,
      @NonNull AppCompatImageView ivGiftImage, @NonNull AppCompatImageView relationTypeImageView,
      @NonNull AppCompatImageView secondTagImageView, @NonNull AppCompatTextView tvFreeGiftCount,
      @NonNull BoundDrawableTextView tvGiftGold, @NonNull MarqueeTextView tvGiftName,
      @NonNull AppCompatImageView userVipIconFlagImageView) {
    this.rootView = rootView;
    this.firstTagImageView = firstTagImageView;
    this.giftImageSelected = giftImageSelected;
    this.ivGiftImage = ivGiftImage;
    this.relationTypeImageView = relationTypeImageView;
    this.secondTagImageView = secondTagImageView;
    this.tvFreeGiftCount = tvFreeGiftCount;
    this.tvGiftGold = tvGiftGold;
    this.tvGiftName = tvGiftName;
    this.userVipIconFlagImageView = userVipIconFlagImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftFramePagerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftFramePagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so the parent only supplies layout params. Attaching happens
    // below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift_frame_pager_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftFramePagerListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.firstTagImageView;
      // Each lookup searches beneath rootView through ViewBindings.findChildViewById. If a view
      // with this id exists but is of a different class, the cast throws ClassCastException, which
      // is separate from the null branch.
      AppCompatImageView firstTagImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstTagImageView == null) {
        break missingId;
      }

      id = R.id.giftImageSelected;
      // There is no cast here, so a view of any type with this id is accepted.
      View giftImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (giftImageSelected == null) {
        break missingId;
      }

      id = R.id.ivGiftImage;
      AppCompatImageView ivGiftImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.relationTypeImageView;
      AppCompatImageView relationTypeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (relationTypeImageView == null) {
        break missingId;
      }

      id = R.id.secondTagImageView;
      AppCompatImageView secondTagImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondTagImageView == null) {
        break missingId;
      }

      id = R.id.tvFreeGiftCount;
      AppCompatTextView tvFreeGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeGiftCount == null) {
        break missingId;
      }

      id = R.id.tvGiftGold;
      // BoundDrawableTextView and MarqueeTextView are project classes. The layout must declare
      // exactly these types, or subclasses of them, under these ids for the casts to pass.
      BoundDrawableTextView tvGiftGold = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftGold == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      MarqueeTextView tvGiftName = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.userVipIconFlagImageView;
      AppCompatImageView userVipIconFlagImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userVipIconFlagImageView == null) {
        break missingId;
      }

      return new FragmentGiftFramePagerListItemBinding((ConstraintLayout) rootView,
          firstTagImageView, giftImageSelected, ivGiftImage, relationTypeImageView,
          secondTagImageView, tvFreeGiftCount, tvGiftGold, tvGiftName, userVipIconFlagImageView);
    }
    // This is reached only through a break, with id holding the last value assigned to it. For
    // example, if ivGiftImage is absent, id is R.id.ivGiftImage and the six later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
