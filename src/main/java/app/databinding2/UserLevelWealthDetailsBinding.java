/*
 * Binds the fragment_user_level_wealth_details layout, exposing the avatar, progress bar, recycler
 * view, the from and to level labels, the remaining-upgrade tip and the wealth level icon. inflate
 * creates the layout detached and calls bind, which walks twenty-three ids in a fixed order and
 * throws a NullPointerException naming the first one absent. The header found under item_header is
 * passed to ItemUserLevelDetailWealthHeaderBinding.bind, so its root must be a LinearLayoutCompat,
 * but that header binding is not kept. The root itself is cast to ConstraintLayout only once every
 * lookup has succeeded.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class UserLevelWealthDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Its id, progress_bar, comes from the wego_core module's R class rather than this app's R.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * levelFrom and levelTo come from tv_level_from and tv_level_to.
   */
  @NonNull
  public final AppCompatTextView levelFrom;

  @NonNull
  public final AppCompatTextView levelTo;

  /**
   * Bound from R.id.tv_upgrade_remaining_tip.
   */
  @NonNull
  public final AppCompatTextView upgradeRemainingTip;

  @NonNull
  public final AppCompatImageView wealthLevelIcon;

  public UserLevelWealthDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView levelFrom,
      @NonNull AppCompatTextView levelTo, @NonNull AppCompatTextView upgradeRemainingTip,
      @NonNull AppCompatImageView wealthLevelIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.levelFrom = levelFrom;
    this.levelTo = levelTo;
    this.upgradeRemainingTip = upgradeRemainingTip;
    this.wealthLevelIcon = wealthLevelIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLevelWealthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout resource is fragment_user_level_wealth_details; the returned root has no parent,
    // so no LayoutParams come from one.
    return bind(inflater.inflate(R.layout.fragment_user_level_wealth_details, null, false));
  }

  @NonNull
  public static UserLevelWealthDetailsBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported by its id.
    int id;
    // id holds the id of the current lookup, so a break leaves it pointing at the missing view for
    // the message after the block.
    missingId: {
      id = R.id.item_header;
      // Found as a plain View with no cast, since its type is checked by the header binding's bind
      // instead.
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      // The returned header binding is not stored; the call's effect here is that bind fails with
      // ClassCastException when the header root is not a LinearLayoutCompat. Its own null check
      // cannot fire, because itemHeader was checked just above.
      ItemUserLevelDetailWealthHeaderBinding.bind(itemHeader);

      id = R.id.iv_avatar;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The background images, title icons, answers, exchange tips, my-level text and title texts
      // in the lookups below are required for bind to succeed but are not stored in fields.
      id = R.id.iv_avatar_bg;
      AppCompatImageView ivAvatarBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      AppCompatImageView ivBottomBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_icon_left_title_1;
      ShapeableImageView ivIconLeftTitle1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconLeftTitle1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_left_title_2;
      ShapeableImageView ivIconLeftTitle2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconLeftTitle2 == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // The scroll container is required by bind but is not exposed as a field.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // This id is taken from com.elronor.wego_core.R instead of this app's R; the lookup and the
      // missing-view report work the same way.
      id = com.elronor.wego_core.R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_answer_1;
      AppCompatTextView tvAnswer1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer1 == null) {
        break missingId;
      }

      id = R.id.tv_answer_2;
      AppCompatTextView tvAnswer2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = R.id.tv_exchange_tip_1;
      AppCompatTextView tvExchangeTip1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTip1 == null) {
        break missingId;
      }

      id = R.id.tv_exchange_tip_2;
      AppCompatTextView tvExchangeTip2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTip2 == null) {
        break missingId;
      }

      id = R.id.tv_exchange_tip_3;
      AppCompatTextView tvExchangeTip3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTip3 == null) {
        break missingId;
      }

      id = R.id.tv_exchange_tip_4;
      AppCompatTextView tvExchangeTip4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTip4 == null) {
        break missingId;
      }

      id = R.id.tv_level_from;
      AppCompatTextView levelFrom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (levelFrom == null) {
        break missingId;
      }

      id = R.id.tv_level_to;
      AppCompatTextView levelTo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (levelTo == null) {
        break missingId;
      }

      id = R.id.tv_my_level;
      AppCompatTextView tvMyLevel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyLevel == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      AppCompatTextView tvTitle1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      AppCompatTextView tvTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_remaining_tip;
      AppCompatTextView upgradeRemainingTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeRemainingTip == null) {
        break missingId;
      }

      id = R.id.wealth_level_icon_image_view;
      AppCompatImageView wealthLevelIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelIcon == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than earlier.
      return new UserLevelWealthDetailsBinding((ConstraintLayout) rootView, avatar, progressBar,
          recyclerView, levelFrom, levelTo, upgradeRemainingTip, wealthLevelIcon);
    }
    // Example: if tv_exchange_tip_3 is absent, the fourteen earlier lookups pass, id is
    // R.id.tv_exchange_tip_3, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
