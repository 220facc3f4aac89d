/*
 * Binds the charm level details layout, whose ConstraintLayout root holds level texts, avatar
 * images, a progress bar, a list and a nested header. bind looks up 23 ids in a fixed order; each
 * must resolve to a view of the cast type or the method stops, yet only seven are kept in fields,
 * the rest serving as presence checks. The header is passed to its own binding's bind, whose
 * result is dropped. inflate builds the detached tree and delegates to bind.
 */
package app.databinding2;

import androidx.viewbinding.ViewBindings;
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

public final class UserLevelCharmDetailsBinding implements ViewBinding {
 /**
  * The same object bind received, typed as the layout's root container.
  */
 @NonNull
 public final ConstraintLayout rootView;

 @NonNull
 public final AppCompatImageView charmLevelIcon;

 @NonNull
 public final ShapeableImageView avatar;

 @NonNull
 public final ProgressBar progressBar;

 @NonNull
 public final RecyclerView recyclerView;

 @NonNull
 public final AppCompatTextView levelFrom;

 @NonNull
 public final AppCompatTextView levelTo;

 @NonNull
 public final AppCompatTextView upgradeRemainingTip;

 /**
  * Stores the given views with no lookup or check; only bind verifies that they come from the
  * layout.
  */
 public UserLevelCharmDetailsBinding(@NonNull ConstraintLayout rootView,
     @NonNull AppCompatImageView charmLevelIcon, @NonNull ShapeableImageView avatar,
     @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
     @NonNull AppCompatTextView levelFrom, @NonNull AppCompatTextView levelTo,
     @NonNull AppCompatTextView upgradeRemainingTip) {
   this.rootView = rootView;
   this.charmLevelIcon = charmLevelIcon;
   this.avatar = avatar;
   this.progressBar = progressBar;
   this.recyclerView = recyclerView;
   this.levelFrom = levelFrom;
   this.levelTo = levelTo;
   this.upgradeRemainingTip = upgradeRemainingTip;
 }

 @Override
 @NonNull
 public View getRoot() {
   return rootView;
 }

 @NonNull
 public static UserLevelCharmDetailsBinding inflate(@NonNull LayoutInflater inflater) {
   // No parent and attachToRoot false leave the root detached until the caller adds it to a
   // container.
   return bind(inflater.inflate(R.layout.fragment_user_level_charm_details, null, false));
 }

 @NonNull
 public static UserLevelCharmDetailsBinding bind(@NonNull View rootView) {
   int id;
   // Lookups run in the order written and id is updated before each, so after a break it holds the
   // first absent id; with the avatar and every later view missing, the message names iv_avatar.
   missingId: {
     id = R.id.charm_level_icon_image_view;
     AppCompatImageView charmLevelIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
     if (charmLevelIcon == null) {
       break missingId;
     }

     id = R.id.item_header;
     // Looked up as a plain View because only its presence matters here and it is handed on
     // unchanged.
     View itemHeader = ViewBindings.findChildViewById(rootView, id);
     if (itemHeader == null) {
       break missingId;
     }
     // The returned binding is discarded; any exception this call throws leaves bind without
     // reaching the constructor.
     ItemUserLevelDetailCharmHeaderBinding.bind(itemHeader);

     id = R.id.iv_avatar;
     ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
     if (avatar == null) {
       break missingId;
     }

     // Background and title images like this one are required but not stored; deleting any from
     // the layout makes bind throw.
     id = R.id.iv_avatar_bg;
     AppCompatImageView avatarBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
     if (avatarBg == null) {
       break missingId;
     }

     id = R.id.iv_bottom_bg;
     AppCompatImageView bottomBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
     if (bottomBg == null) {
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
     AppCompatImageView topBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
     if (topBg == null) {
       break missingId;
     }

     // The scroll view is checked but not exposed, so code wanting to scroll it must find it
     // through getRoot().
     id = R.id.nested_scroll_view;
     NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
     if (nestedScrollView == null) {
       break missingId;
     }

     // The progress bar id comes from the core module's R class, not this app's, so the layout
     // must use that id.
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

     // The answer, exchange-tip, my-level and title texts below must be AppCompatTextView
     // instances but none is kept; a view of another class under one of these ids fails its cast.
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

     // Checked last, so its absence is reported only when all 22 earlier lookups succeeded.
     id = R.id.tv_upgrade_remaining_tip;
     AppCompatTextView upgradeRemainingTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
     if (upgradeRemainingTip == null) {
       break missingId;
     }

     // The cast requires a ConstraintLayout root; the binding keeps references into that tree for
     // as long as it lives.
     return new UserLevelCharmDetailsBinding((ConstraintLayout) rootView, charmLevelIcon, avatar,
         progressBar, recyclerView, levelFrom, levelTo, upgradeRemainingTip);
   }
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
