/*
 * Gives typed access to the views of the ranking child layout. inflate builds the tree with no
 * parent and hands its root to bind, which finds each required child in a fixed order and either
 * returns a binding over the root and four children or throws on the first one missing.
 */
package app.databinding2;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.widget.swipe.Vp2SwipeRefreshLayout;
import com.elronor.wego_user.widget.ranking.UserRankDetailsView;
import com.calvenor.android.R;

public final class RankingChildBinding implements ViewBinding {
 @NonNull
 public final FrameLayout rootView;

 @NonNull
 public final AppCompatTextView countDownText;

 @NonNull
 public final RecyclerView list;

 @NonNull
 public final Vp2SwipeRefreshLayout refreshLayout;

 @NonNull
 public final UserRankDetailsView rankDetailsView;

 public RankingChildBinding(@NonNull FrameLayout rootView,
     @NonNull AppCompatTextView countDownText, @NonNull RecyclerView list,
     @NonNull Vp2SwipeRefreshLayout refreshLayout, @NonNull UserRankDetailsView rankDetailsView) {
   this.rootView = rootView;
   this.countDownText = countDownText;
   this.list = list;
   this.refreshLayout = refreshLayout;
   this.rankDetailsView = rankDetailsView;
 }

 @Override
 @NonNull
 public View getRoot() {
   return rootView;
 }

 @NonNull
 public static RankingChildBinding inflate(@NonNull LayoutInflater inflater) {
   // With no parent and attachToRoot false, the root comes back detached; the caller must add
   // getRoot() to a container.
   return bind(inflater.inflate(R.layout.fragment_ranking_child, null, false));
 }

 @NonNull
 public static RankingChildBinding bind(@NonNull View rootView) {
   int id;
   // id is set before each search, so after a break it names the first missing view; if only the
   // list is absent, the message carries the resource name of rv_base_list.
   missingId: {
     id = R.id.countDownTextView;
     AppCompatTextView countDownText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
     if (countDownText == null) {
       break missingId;
     }

     // This id and the refresh layout's come from the core module's R class, so the layout must
     // declare those ids rather than ones from this app's R.
     id = com.elronor.wego_core.R.id.rv_base_list;
     RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
     if (list == null) {
       break missingId;
     }

     id = com.elronor.wego_core.R.id.srl_base_refresh;
     Vp2SwipeRefreshLayout refreshLayout = (Vp2SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
     if (refreshLayout == null) {
       break missingId;
     }

     id = R.id.user_rank_details_view;
     UserRankDetailsView rankDetailsView = (UserRankDetailsView) ViewBindings.findChildViewById(rootView, id);
     if (rankDetailsView == null) {
       break missingId;
     }

     // A root that is not a FrameLayout throws ClassCastException here.
     return new RankingChildBinding((FrameLayout) rootView, countDownText, list, refreshLayout,
         rankDetailsView);
   }
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
